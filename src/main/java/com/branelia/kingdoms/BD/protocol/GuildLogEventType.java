/*
 * Lists ten guild log event kinds, each with a fixed int code, and resolves a code back to its
 * constant via fromCode.
 */
package com.branelia.kingdoms.BD.protocol;

public enum GuildLogEventType
      {
	        
	        	/**
	        	 * Codes run 1, 2, then 4 through 11; no constant uses 3.
	        	 */
	        	GUILD_LOG_EVENT_JOIN(1)
	        ,
	        	GUILD_LOG_EVENT_QUIT(2)
	        ,
	        	GUILD_LOG_EVENT_REMOVE(4)
	        ,
	        	GUILD_LOG_EVENT_INVITE_REFUSE(5)
	        ,
	        	GUILD_LOG_EVENT_ASSIGN(6)
	        ,
	        	GUILD_LOG_EVENT_JOIN_ASK(7)
	        ,
	        	GUILD_LOG_EVENT_LEVELUP(8)
	        ,
	        	GUILD_LOG_EVENT_EFFECT_LEVELUP(9)
	        ,
	        	GUILD_LOG_EVENT_QUEST_FINISH(10)
	        ,
	        	GUILD_LOG_EVENT_VOICE_DONATE(11)
	        ;
	        public final int code;
	        private GuildLogEventType(int code)
	        {
	          this.code=code;
	        }
	  
	        // returns null for an unknown code
	        public static GuildLogEventType fromCode(int code)
	        {
	            switch(code){
	                // A code with no case, such as 3 or 0, reaches the null return, so callers
	                // must check the result before using it.
	                case 1: return GUILD_LOG_EVENT_JOIN;case 2: return GUILD_LOG_EVENT_QUIT;case 4: return GUILD_LOG_EVENT_REMOVE;case 5: return GUILD_LOG_EVENT_INVITE_REFUSE;case 6: return GUILD_LOG_EVENT_ASSIGN;case 7: return GUILD_LOG_EVENT_JOIN_ASK;case 8: return GUILD_LOG_EVENT_LEVELUP;case 9: return GUILD_LOG_EVENT_EFFECT_LEVELUP;case 10: return GUILD_LOG_EVENT_QUEST_FINISH;case 11: return GUILD_LOG_EVENT_VOICE_DONATE;}
	          return null;
	        }
	      }
