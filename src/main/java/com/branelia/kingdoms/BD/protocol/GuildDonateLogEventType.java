/*
 * Names three donate log event kinds, each with a fixed int code from 1 to 3, and maps a code back
 * to its constant through fromCode.
 */
package com.branelia.kingdoms.BD.protocol;

public enum GuildDonateLogEventType
      {
	        
	        	GUILD_DONATE_LOG_EVENT_EFFECT(1)
	        ,
	        	GUILD_DONATE_LOG_EVENT_QUEST(2)
	        ,
	        	GUILD_DONATE_LOG_EVENT_VOICE(3)
	        ;
	        public final int code;
	        private GuildDonateLogEventType(int code)
	        {
	          this.code=code;
	        }
	  
	        // returns null for an unknown code
	        public static GuildDonateLogEventType fromCode(int code)
	        {
	            // Example: fromCode(2) gives GUILD_DONATE_LOG_EVENT_QUEST, while fromCode(4)
	            // matches no case and reaches the null return.
	            switch(code){
	                case 1: return GUILD_DONATE_LOG_EVENT_EFFECT;case 2: return GUILD_DONATE_LOG_EVENT_QUEST;case 3: return GUILD_DONATE_LOG_EVENT_VOICE;}
	          return null;
	        }
	      }
