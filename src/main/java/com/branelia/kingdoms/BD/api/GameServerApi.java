package com.branelia.kingdoms.BD.api;

import android.util.Log;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.battle.AccountBindRequest;
import com.branelia.kingdoms.BD.battle.AccountBindRequest2;
import com.branelia.kingdoms.BD.battle.PlunderAttackRequest;
import com.branelia.kingdoms.BD.battle.PlayerProfileResponse;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.battle.BattleInfoResponse;
import com.branelia.kingdoms.BD.battle.AdvancedSiteQueryRequest;
import com.branelia.kingdoms.BD.battle.BattleReinforceRequest;
import com.branelia.kingdoms.BD.battle.BattleSettlementResponse;
import com.branelia.kingdoms.BD.battle.BattleRiseTroopRequest;
import com.branelia.kingdoms.BD.battle.BattleDetailResponse;
import com.branelia.kingdoms.BD.battle.BlacklistAddRequest;
import com.branelia.kingdoms.BD.battle.BlacklistDelRequest;
import com.branelia.kingdoms.BD.battle.BriefBattleInfoQueryRequest;
import com.branelia.kingdoms.BD.battle.BriefBattleInfoResponse;
import com.branelia.kingdoms.BD.battle.BriefBattleInfoByFiefRequest;
import com.branelia.kingdoms.BD.battle.BriefFiefListResponse;
import com.branelia.kingdoms.BD.battle.FiefQueryBriefRequest;
import com.branelia.kingdoms.BD.battle.FiefListResponse;
import com.branelia.kingdoms.BD.battle.BriefGuildInfoQueryRequest;
import com.branelia.kingdoms.BD.battle.BriefGuildInfoResponse;
import com.branelia.kingdoms.BD.battle.BriefUserInfoQueryRequest;
import com.branelia.kingdoms.BD.battle.BriefUserInfoResponse;
import com.branelia.kingdoms.BD.battle.FiefBuildingBuyRequest;
import com.branelia.kingdoms.BD.battle.FiefDetailResponse;
import com.branelia.kingdoms.BD.battle.ManorBuildingBuyRequest;
import com.branelia.kingdoms.BD.battle.ManorDetailResponse;
import com.branelia.kingdoms.BD.battle.BuildingResetRequest;
import com.branelia.kingdoms.BD.battle.BuildingInfoResponse;
import com.branelia.kingdoms.BD.battle.BattleBuyUnitRequest;
import com.branelia.kingdoms.BD.battle.BattleUnitInfoResponse;
import com.branelia.kingdoms.BD.battle.BattleOwnerResponse;
import com.branelia.kingdoms.BD.battle.BattleConfirmBuyUnitRequest;
import com.branelia.kingdoms.BD.battle.BattleCountResponse;
import com.branelia.kingdoms.BD.battle.DuelAttackRequest;
import com.branelia.kingdoms.BD.battle.DuelAttackResponse;
import com.branelia.kingdoms.BD.battle.DungeonActResetRequest;
import com.branelia.kingdoms.BD.battle.BattleListResponse;
import com.branelia.kingdoms.BD.battle.DungeonClearRequest;
import com.branelia.kingdoms.BD.battle.BattleDetailResponse2;
import com.branelia.kingdoms.BD.battle.DungeonResetRequest;
import com.branelia.kingdoms.BD.battle.BattleEntryResponse;
import com.branelia.kingdoms.BD.battle.DungeonRewardRequest;
import com.branelia.kingdoms.BD.battle.BattleSyncResponse;
import com.branelia.kingdoms.BD.battle.EmptyResponse;
import com.branelia.kingdoms.BD.battle.FavoriteFiefAddRequest;
import com.branelia.kingdoms.BD.battle.FavoriteFiefDelRequest;
import com.branelia.kingdoms.BD.battle.FavoriteFiefQueryRequest;
import com.branelia.kingdoms.BD.battle.FavoriteFiefQueryResponse;
import com.branelia.kingdoms.BD.battle.AccountRestoreRequest;
import com.branelia.kingdoms.BD.battle.FiefStatResponse;
import com.branelia.kingdoms.BD.battle.FiefAbandonRequest;
import com.branelia.kingdoms.BD.battle.FiefDataSynRequest;
import com.branelia.kingdoms.BD.battle.FiefDataResponse;
import com.branelia.kingdoms.BD.battle.FiefFightNpcRequest;
import com.branelia.kingdoms.BD.battle.FiefUpdateResponse;
import com.branelia.kingdoms.BD.battle.FiefHeroSelectRequest;
import com.branelia.kingdoms.BD.battle.FiefMoveTroopRequest;
import com.branelia.kingdoms.BD.battle.FiefDetailResponse2;
import com.branelia.kingdoms.BD.battle.FiefReceiveRequest;
import com.branelia.kingdoms.BD.battle.FiefInfoResponse;
import com.branelia.kingdoms.BD.battle.FriendAddRequest;
import com.branelia.kingdoms.BD.battle.FriendListResponse;
import com.branelia.kingdoms.BD.battle.FriendDelRequest;
import com.branelia.kingdoms.BD.battle.UserStatRequest;
import com.branelia.kingdoms.BD.battle.EntryListResponse;
import com.branelia.kingdoms.BD.battle.GameEnterRequest;
import com.branelia.kingdoms.BD.battle.GameEnterResponse;
import com.branelia.kingdoms.BD.battle.GuildBuffActiveRequest;
import com.branelia.kingdoms.BD.battle.GuildMemberResponse;
import com.branelia.kingdoms.BD.battle.GuildBuildRequest;
import com.branelia.kingdoms.BD.battle.GuildCreateResponse;
import com.branelia.kingdoms.BD.battle.GuildEffectDonateRequest;
import com.branelia.kingdoms.BD.battle.GuildDetailResponse;
import com.branelia.kingdoms.BD.battle.GuildInfoUpdateRequest;
import com.branelia.kingdoms.BD.battle.GuildRoleResponse;
import com.branelia.kingdoms.BD.battle.GuildInviteApproveRequest;
import com.branelia.kingdoms.BD.battle.GuildInviteAskRequest;
import com.branelia.kingdoms.BD.battle.GuildInviteAskResponse;
import com.branelia.kingdoms.BD.battle.GuildInviteRemoveRequest;
import com.branelia.kingdoms.BD.battle.GuildJoinApproveRequest;
import com.branelia.kingdoms.BD.battle.GuildJoinApproveResponse;
import com.branelia.kingdoms.BD.battle.ChannelActivateRequest;
import com.branelia.kingdoms.BD.battle.GuildJoinAskRequest;
import com.branelia.kingdoms.BD.battle.GuildStatusResponse;
import com.branelia.kingdoms.BD.battle.GuildLeaderAssignRequest;
import com.branelia.kingdoms.BD.battle.GuildMemberQuitRequest;
import com.branelia.kingdoms.BD.battle.GuildAckResponse;
import com.branelia.kingdoms.BD.battle.GuildMemberRemoveRequest;
import com.branelia.kingdoms.BD.battle.GuildPositionAssignRequest;
import com.branelia.kingdoms.BD.battle.GuildQuestDonateRequest;
import com.branelia.kingdoms.BD.battle.GuildDetailResponse2;
import com.branelia.kingdoms.BD.battle.GuildSearchRequest;
import com.branelia.kingdoms.BD.battle.GuildSearchResponse;
import com.branelia.kingdoms.BD.battle.GuildShopBuyRequest;
import com.branelia.kingdoms.BD.battle.GuildShopBuyResponse;
import com.branelia.kingdoms.BD.battle.GuildShopRefreshRequest;
import com.branelia.kingdoms.BD.battle.GuildShopRefreshResponse;
import com.branelia.kingdoms.BD.battle.GuildUnitLookRequest;
import com.branelia.kingdoms.BD.battle.GuildUnitLookResponse;
import com.branelia.kingdoms.BD.battle.GuildUnitPrayRequest;
import com.branelia.kingdoms.BD.battle.GuildUnitPrayResponse;
import com.branelia.kingdoms.BD.battle.GuildVoiceAutoSetRequest;
import com.branelia.kingdoms.BD.battle.GuildVoiceDonateRequest;
import com.branelia.kingdoms.BD.battle.GuildVoiceResponse;
import com.branelia.kingdoms.BD.battle.HeartbeatRequest;
import com.branelia.kingdoms.BD.battle.UnitStatsResponse;
import com.branelia.kingdoms.BD.battle.HeroAbandonRequest;
import com.branelia.kingdoms.BD.battle.HeroAbandonResponse;
import com.branelia.kingdoms.BD.battle.HeroDevourRequest;
import com.branelia.kingdoms.BD.battle.HeroDevourResponse;
import com.branelia.kingdoms.BD.battle.HeroEnhanceFinishRequest;
import com.branelia.kingdoms.BD.battle.HeroEnhanceStartResponse;
import com.branelia.kingdoms.BD.battle.HeroEnhanceStartRequest;
import com.branelia.kingdoms.BD.battle.HeroEvolveResponse;
import com.branelia.kingdoms.BD.battle.HeroEvolveRequest;
import com.branelia.kingdoms.BD.battle.HeroInheritResponse;
import com.branelia.kingdoms.BD.battle.HeroInheritRequest;
import com.branelia.kingdoms.BD.battle.HeroProgressIdentifyResponse;
import com.branelia.kingdoms.BD.battle.HeroProgressIdentifyRequest;
import com.branelia.kingdoms.BD.battle.HeroRankInfoResponse;
import com.branelia.kingdoms.BD.battle.HeroRankInfoRequest;
import com.branelia.kingdoms.BD.battle.HeroRebornResponse;
import com.branelia.kingdoms.BD.battle.HeroRebornRequest;
import com.branelia.kingdoms.BD.battle.HeroRefreshResponse;
import com.branelia.kingdoms.BD.battle.HeroRefreshRequest;
import com.branelia.kingdoms.BD.battle.HeroRuneCreateResponse;
import com.branelia.kingdoms.BD.battle.HeroRuneCreateRequest;
import com.branelia.kingdoms.BD.battle.HeroRuneLevelupResponse;
import com.branelia.kingdoms.BD.battle.HeroRuneLevelupRequest;
import com.branelia.kingdoms.BD.battle.HeroRuneSkillDestroyResponse;
import com.branelia.kingdoms.BD.battle.HeroRuneSkillDestroyRequest;
import com.branelia.kingdoms.BD.battle.HeroRuneSkillRemoveResponse;
import com.branelia.kingdoms.BD.battle.HeroRuneSkillRemoveRequest;
import com.branelia.kingdoms.BD.battle.HeroRuneStudyResponse;
import com.branelia.kingdoms.BD.battle.HeroIdQueryRequest;
import com.branelia.kingdoms.BD.battle.HeroInfoResult;
import com.branelia.kingdoms.BD.battle.HeroIdListResponse;
import com.branelia.kingdoms.BD.battle.HeroRuneStudyRequest;
import com.branelia.kingdoms.BD.battle.HeroSkillAbandonResponse;
import com.branelia.kingdoms.BD.battle.HeroSkillAbandonRequest;
import com.branelia.kingdoms.BD.battle.HeroSkillStudyResponse;
import com.branelia.kingdoms.BD.battle.HeroSkillStudyRequest;
import com.branelia.kingdoms.BD.battle.HeroStaminaRecoveryResponse;
import com.branelia.kingdoms.BD.battle.HeroStaminaRecoveryRequest;
import com.branelia.kingdoms.BD.battle.HeroHonorRankInfoResponse;
import com.branelia.kingdoms.BD.battle.HonorRankInfoRequest;
import com.branelia.kingdoms.BD.battle.HeroDataResponse;
import com.branelia.kingdoms.BD.battle.RankRewardRequest;
import com.branelia.kingdoms.BD.battle.RankRewardResponse;
import com.branelia.kingdoms.BD.battle.HotUserScoreRequest;
import com.branelia.kingdoms.BD.battle.ManorListResponse;
import com.branelia.kingdoms.BD.battle.ItemBuyRequest;
import com.branelia.kingdoms.BD.battle.ItemBuyResponse;
import com.branelia.kingdoms.BD.battle.ItemSellRequest;
import com.branelia.kingdoms.BD.battle.ItemSellResponse;
import com.branelia.kingdoms.BD.battle.ItemUseRequest;
import com.branelia.kingdoms.BD.battle.ItemUseResponse;
import com.branelia.kingdoms.BD.battle.LoginRequest;
import com.branelia.kingdoms.BD.battle.LoginResponse;
import com.branelia.kingdoms.BD.battle.LogoutRequest;
import com.branelia.kingdoms.BD.battle.LordFiefIdQueryRequest;
import com.branelia.kingdoms.BD.battle.IdListResponse;
import com.branelia.kingdoms.BD.battle.MachinePlayRequest;
import com.branelia.kingdoms.BD.battle.MachinePlayStatDataRequest;
import com.branelia.kingdoms.BD.battle.EntityListResponse;
import com.branelia.kingdoms.BD.battle.ArenaAttackRequest;
import com.branelia.kingdoms.BD.battle.ArenaAttackResponse;
import com.branelia.kingdoms.BD.battle.MachinePlayResultResponse;
import com.branelia.kingdoms.BD.battle.EntryInfoQueryRequest;
import com.branelia.kingdoms.BD.battle.EntryInfoQueryResponse;
import com.branelia.kingdoms.BD.battle.ManorDraftRequest;
import com.branelia.kingdoms.BD.battle.ManorInfoResponse;
import com.branelia.kingdoms.BD.battle.ManorLayDownRequest;
import com.branelia.kingdoms.BD.battle.ManorEnterResponse;
import com.branelia.kingdoms.BD.battle.ManorMonsterRequest;
import com.branelia.kingdoms.BD.battle.ManorUpdateResponse;
import com.branelia.kingdoms.BD.battle.ManorMoveTroopRequest;
import com.branelia.kingdoms.BD.battle.ManorMoveResponse;
import com.branelia.kingdoms.BD.battle.ManorRandomMoveRequest;
import com.branelia.kingdoms.BD.battle.ManorRefreshResponse;
import com.branelia.kingdoms.BD.battle.ManorReceiveAllRequest;
import com.branelia.kingdoms.BD.battle.ManorReceiveResult;
import com.branelia.kingdoms.BD.battle.ManorReceiveRequest;
import com.branelia.kingdoms.BD.battle.ManorQueryResult;
import com.branelia.kingdoms.BD.battle.QueryEmptyZoneRequest;
import com.branelia.kingdoms.BD.battle.ZoneIdResult;
import com.branelia.kingdoms.BD.battle.ManorReviveRequest;
import com.branelia.kingdoms.BD.battle.ManorInfoResult;
import com.branelia.kingdoms.BD.battle.ManorWeakRemoveRequest;
import com.branelia.kingdoms.BD.battle.ManorResultExtra;
import com.branelia.kingdoms.BD.battle.MessagePostRequest;
import com.branelia.kingdoms.BD.battle.ManorStatusResult;
import com.branelia.kingdoms.BD.battle.OtherFiefInfoRequest;
import com.branelia.kingdoms.BD.battle.FiefDetailResult;
import com.branelia.kingdoms.BD.battle.OtherLordTroopInfoRequest;
import com.branelia.kingdoms.BD.battle.LordListResult;
import com.branelia.kingdoms.BD.battle.OtherRichGuildInfoRequest;
import com.branelia.kingdoms.BD.battle.StatusResult;
import com.branelia.kingdoms.BD.battle.OtherUserHeroInfoRequest;
import com.branelia.kingdoms.BD.battle.ItemListResult;
import com.branelia.kingdoms.BD.battle.PartnerInfoBindRequest;
import com.branelia.kingdoms.BD.battle.AccountQueryPartnerRequest;
import com.branelia.kingdoms.BD.battle.AccountInfoResult;
import com.branelia.kingdoms.BD.battle.ObjectListResult;
import com.branelia.kingdoms.BD.battle.ManorPopRecoverRequest;
import com.branelia.kingdoms.BD.battle.ManorStatusExtraResult;
import com.branelia.kingdoms.BD.battle.PlayerUpdateRequest;
import com.branelia.kingdoms.BD.battle.LordResult;
import com.branelia.kingdoms.BD.battle.PlayerWantedInfoQueryRequest;
import com.branelia.kingdoms.BD.battle.WantedListResult;
import com.branelia.kingdoms.BD.battle.PlayerWantedRequest;
import com.branelia.kingdoms.BD.battle.SimpleLordResult;
import com.branelia.kingdoms.BD.battle.RichOtherUserInfoRequest;
import com.branelia.kingdoms.BD.battle.ServerDataResponse;
import com.branelia.kingdoms.BD.battle.ServerWhereRequest;
import com.branelia.kingdoms.BD.battle.QueryServerResponse;
import com.branelia.kingdoms.BD.battle.QuestFinishRequest;
import com.branelia.kingdoms.BD.battle.ArenaConfRequest;
import com.branelia.kingdoms.BD.battle.HeroDataResponse2;
import com.branelia.kingdoms.BD.battle.RegisterRequest;
import com.branelia.kingdoms.BD.battle.UserInfoResponse;
import com.branelia.kingdoms.BD.battle.ReinforceBuyUnitRequest;
import com.branelia.kingdoms.BD.battle.BattleInfoResponse2;
import com.branelia.kingdoms.BD.battle.AccountRestore3Request;
import com.branelia.kingdoms.BD.battle.NickNameResponse;
import com.branelia.kingdoms.BD.battle.AccountRestore2Request;
import com.branelia.kingdoms.BD.battle.UserListResponse;
import com.branelia.kingdoms.BD.battle.RichBattleInfoRequest;
import com.branelia.kingdoms.BD.battle.GuildDataResponse;
import com.branelia.kingdoms.BD.battle.RichGuildInfoRequest;
import com.branelia.kingdoms.BD.battle.RichGuildVersionRequest;
import com.branelia.kingdoms.BD.battle.IntResponse;
import com.branelia.kingdoms.BD.battle.RobotRequest;
import com.branelia.kingdoms.BD.battle.ServerNoticeResponse;
import com.branelia.kingdoms.BD.battle.StaticGuildDataRequest;
import com.branelia.kingdoms.BD.battle.StaticDataResponse;
import com.branelia.kingdoms.BD.battle.StaticUserDataRequest;
import com.branelia.kingdoms.BD.battle.StaticUserDataResponse;
import com.branelia.kingdoms.BD.battle.TreasureOpenRequest;
import com.branelia.kingdoms.BD.battle.TreasureOpenResponse;
import com.branelia.kingdoms.BD.battle.SkillListRequest;
import com.branelia.kingdoms.BD.battle.SkillListResponse;
import com.branelia.kingdoms.BD.battle.DailyQuestClaimRequest;
import com.branelia.kingdoms.BD.battle.DailyQuestClaimResponse;
import com.branelia.kingdoms.BD.battle.ResourceCountRequest;
import com.branelia.kingdoms.BD.battle.ResourceCountResponse;
import com.branelia.kingdoms.BD.battle.MapTileRequest;
import com.branelia.kingdoms.BD.battle.MapTileResponse;
import com.branelia.kingdoms.BD.battle.TroopListRequest;
import com.branelia.kingdoms.BD.battle.TroopListResponse;
import com.branelia.kingdoms.BD.battle.GameDataRequest;
import com.branelia.kingdoms.BD.battle.GameDataResponse;
import com.branelia.kingdoms.BD.battle.InventoryRefreshRequest;
import com.branelia.kingdoms.BD.battle.InventoryRefreshResponse;
import com.branelia.kingdoms.BD.battle.BarracksInfoRequest;
import com.branelia.kingdoms.BD.battle.BarracksInfoResponse;
import com.branelia.kingdoms.BD.battle.ShopBuyRequest;
import com.branelia.kingdoms.BD.battle.CommonAttackResponse;
import com.branelia.kingdoms.BD.battle.DungeonAttackRequest;
import com.branelia.kingdoms.BD.battle.DungeonAttackResponse;
import com.branelia.kingdoms.BD.battle.BattleHotInfoRequest;
import com.branelia.kingdoms.BD.battle.BattleListResponse2;
import com.branelia.kingdoms.BD.battle.BattleLogInfoRequest;
import com.branelia.kingdoms.BD.battle.BattleInfoResponse3;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpTransport;
import com.branelia.kingdoms.BD.model.BattleHotInfo;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.EntryInfo;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.GuildEntry;
import com.branelia.kingdoms.BD.model.CityInfo;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GroupAssignment;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Stats;
import com.branelia.kingdoms.BD.model.ConquestRecord;
import com.branelia.kingdoms.BD.protocol.BattleLogInfo;
import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.protocol.CampaignRequest;
import com.branelia.kingdoms.BD.protocol.CampaignMessage;
import com.branelia.kingdoms.BD.protocol.GuildUpdateRequest;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.protocol.MachinePlayType;
import com.branelia.kingdoms.BD.protocol.MachinePlayInfo;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;
import com.branelia.kingdoms.BD.protocol.ItemListInfo2;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;
import com.branelia.kingdoms.BD.protocol.MapTileBundle;
import com.branelia.kingdoms.BD.protocol.GuildDataType;
import com.branelia.kingdoms.BD.protocol.UserDataType;
import com.branelia.kingdoms.BD.protocol.UserRankType;
import com.branelia.kingdoms.BD.config.PlayerState;

import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Facade over HttpTransport with one method per server call. Each call builds a request and a
 * response object, and send fills that response. Any GameException from send propagates. Cache or
 * state updates placed after a send run only when it succeeds.
 */
public class GameServerApi {

    /**
     * Created eagerly when the class loads, so the constructor, and the transport it takes, exist
     * before the first getInstance call checks the connection.
     */
    private static final GameServerApi instance = new GameServerApi();

    private HttpTransport transport;

    /**
     * The only way to obtain the API. If the transport reports it is disconnected, the server
     * lookup runs first, under the class lock, so two threads cannot run it at once. A failing
     * lookup surfaces here as a GameException instead of returning the instance.
     */
    public static synchronized GameServerApi getInstance() throws GameException{
    	if(instance.transport.isDisconnected()){
    		instance.login();
    	}
        return instance;
    }

    /**
     * Runs the server lookup even when the transport is still connected. It holds the same lock as
     * getInstance, so it never overlaps a lookup started there.
     */
    public static synchronized void reconnect() throws GameException {
    		instance.login();
    }

    /**
     * Private so that the static instance is the only one; every instance shares the HttpTransport
     * singleton.
     */
    private GameServerApi() {
        transport = HttpTransport.getInstance();
    }

    /**
     * Logs the player in with the given user; the returned account comes from the server's
     * response, not from the object passed in, so fields set locally on user are not carried over
     * unless the server echoes them.
     */
    private CityInfo2 doLogin(CityInfo2 user) throws GameException{
        LoginRequest request = new LoginRequest(user);
        LoginResponse response = new LoginResponse(user);
        transport.send(request, response);
        return response.getAccount();
    }

    /**
     * Looks up the game server; on a timeout switches to the fallback and asks again.
     */
    private void login() throws GameException {
        transport.reset();
        QueryServerResponse response = new QueryServerResponse();
        try{
            transport.send(new ServerWhereRequest(), response);
            transport.setServer(response.getAddress(), response.getPort());
        }catch(GameException e){
            // Only a timeout wrapped as the cause takes the fallback path; a GameException with no
            // cause, or with any other cause, is rethrown unchanged.
            if(e.getCause() != null && (e.getCause() instanceof SocketTimeoutException)){
                transport.useFallback();
                transport.send(new ServerWhereRequest(), response);
                transport.setServerPort(response.getPort());
            }else{
                throw e;
            }
        }
    }

    /**
     * Activates the channel without logging in. loginByChannel uses it when there is no city id to
     * log in with.
     */
    private void ping()throws GameException {
        ChannelActivateRequest request = new ChannelActivateRequest();
        EmptyResponse response = new EmptyResponse();
        transport.send(request, response);
    }

	public BattleSettlementResponse sendMarchOrder(int carrierId,
			long targetId, int x, int y, List<GarrisonUnit> selectedTroop,
			long hero, int type) throws GameException {
        BattleReinforceRequest request = new BattleReinforceRequest(carrierId,targetId,x,y,selectedTroop,hero,type);
        BattleSettlementResponse response = new BattleSettlementResponse();
        transport.send(request, response);
        return response;
    }

    public BattleDetailResponse sendAttackOrder(BattleTarget2 target,
			int pointer, int carrierId,
			List<GarrisonUnit> selectedTroop, long hero, int type) throws GameException {
        BattleRiseTroopRequest request = new BattleRiseTroopRequest(target.getBattleId(),pointer,target.getDefenderState(),carrierId, selectedTroop,hero,type);
        BattleDetailResponse response = new BattleDetailResponse();
        transport.send(request, response);
        return response;
    }

	public BattleOwnerResponse sendMail(BindingType bindingType, String account,
			int channel,int serverDelta) throws GameException {
		AccountBindRequest request = new AccountBindRequest(bindingType,account,channel,serverDelta);
		BattleOwnerResponse response = new BattleOwnerResponse();
		transport.send(request, response);
		return response;
	}

	public DuelAttackResponse requestSignIn(int target, int mode,long heroId) throws GameException {
		DuelAttackRequest request = new DuelAttackRequest(target, mode, heroId);
		DuelAttackResponse response = new DuelAttackResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Castle research state is updated from the response only after the send succeeds; a failed
	 * send leaves it untouched.
	 */
	public BattleListResponse requestUnitTrain(int castleId, List<Integer> researchSlots,int heroId, int skillId) throws GameException {
		DungeonActResetRequest request = new DungeonActResetRequest(castleId, researchSlots,heroId,skillId);
		BattleListResponse response = new BattleListResponse();
		transport.send(request,response);
		CityState.researchState.applyItems(castleId, response.getEntries());
		return response;
	}
	/**
	 * Research state is updated from the response detail only when the send returns normally.
	 */
	public BattleDetailResponse2 requestCityBuild(int castleId,
			int researchSlotNo, long heroId, List<GarrisonUnit> units, int skillId) throws GameException {
		DungeonClearRequest request = new DungeonClearRequest(castleId,researchSlotNo,heroId,units,skillId);
		BattleDetailResponse2 response = new BattleDetailResponse2();
		transport.send(request, response);
		CityState.researchState.applyUpdate(response.getDetail());
		return response;
	}

	/**
	 * Forwards the partner id and token unchanged; no local account state is touched.
	 */
	public FiefStatResponse requestAccountBind(int aim, String baiduId,
			String token) throws GameException {
		AccountRestoreRequest request = new AccountRestoreRequest(aim, baiduId, token);
		FiefStatResponse response = new FiefStatResponse();
		transport.send(request, response);
		return response;
	}

	public FiefDataResponse requestPlayerInfo(List<Long> lords,
			List<Long> armys) throws GameException {
		FiefDataSynRequest request = new FiefDataSynRequest(lords, armys);
		FiefDataResponse response = new FiefDataResponse();
		transport.send(request, response);
		return response;
	}
	public FiefDetailResponse2 requestBattleReport(long recordId,int state,
			List<GarrisonUnit> units,long hero) throws GameException {
		FiefMoveTroopRequest request = new FiefMoveTroopRequest(recordId, state, units,hero);
		FiefDetailResponse2 response = new FiefDetailResponse2();
		transport.send(request, response);
		return response;
	}

	public GuildCreateResponse requestGiftCode(String giftCode, int type) throws GameException {
		GuildBuildRequest request = new GuildBuildRequest(giftCode, type);
		GuildCreateResponse response = new GuildCreateResponse();
		transport.send(request, response);
		return response;
	}
	public GuildRoleResponse requestAllianceJoin(int guildId,
			String postMsg, int targetState,
			String allianceName, boolean addAlly) throws GameException {
		GuildInfoUpdateRequest request = new GuildInfoUpdateRequest(guildId,postMsg,targetState,allianceName,addAlly);
		GuildRoleResponse response = new GuildRoleResponse();
		transport.send(request, response);
		return response;
	}
	public UnitStatsResponse requestBuildingSpeedUp(List<Integer> unitFlags,
			int accelerate) throws GameException {
		HeartbeatRequest request = new HeartbeatRequest(unitFlags,accelerate);
		UnitStatsResponse response = new UnitStatsResponse();
		transport.send(request, response);
		return response;
	}
	public HeroAbandonResponse requestFriendStatus(long friendId,
			List<Long> buffs) throws GameException {
		HeroAbandonRequest request = new HeroAbandonRequest(friendId,buffs);
		HeroAbandonResponse response = new HeroAbandonResponse();
		transport.send(request, response);
		return response;
	}

	public HeroDevourResponse requestRankList(long lordId, List<Long> buffs, int enableSuperLuckyStrike)throws GameException{
		HeroDevourRequest request = new HeroDevourRequest(lordId, buffs, enableSuperLuckyStrike);
		HeroDevourResponse response = new HeroDevourResponse();
		transport.send(request, response);
		return response;
	}

	public HeroProgressIdentifyResponse requestTradeOffer(long src, long dst,
			List<Integer> gears, int unitStrength) throws GameException {
		HeroInheritRequest request = new HeroInheritRequest(src,dst,gears,unitStrength);
		HeroProgressIdentifyResponse response = new HeroProgressIdentifyResponse();
		transport.send(request, response);
		return response;
	}
	/**
	 * The server's list is resolved through the cache and then passed to the optional listener.
	 * toModelList is called separately for each of the two uses.
	 */
	public ManorListResponse requestCityInfo(int cityId, PagedList page) throws GameException {
		HotUserScoreRequest request = new HotUserScoreRequest(cityId,page);
		ManorListResponse response = new ManorListResponse();
		transport.send(request, response);
		CacheMgr.resolveBattleTargets(response.toModelList());
		if(GameContext.getInstance().getMapView() != null){
			final List<BattleTarget2> fiefs = response.toModelList();
			// The map is a view: it is filled on the UI thread.
			GameContext.getInstance().post(new Runnable() {
				public void run() {
					GameContext.getInstance().getMapView().load(fiefs, false);
				}
			});
		}
		return response;
	}
	public ItemUseResponse requestResourceCollect(int x, long y, int troopType,
			int troopId, int changeNum) throws GameException {
		ItemUseRequest request = new ItemUseRequest(x,y,troopType,troopId,changeNum);
		ItemUseResponse response = new ItemUseResponse();
		transport.send(request, response);
		return response;
	}
	public MachinePlayResultResponse requestHeroEquip(
			MachinePlayType playType) throws GameException {
		MachinePlayRequest request = new MachinePlayRequest(playType);
		MachinePlayResultResponse response = new MachinePlayResultResponse();
		transport.send(request,response);
		return response;
	}

	/** The player's plays of each gamble machine. */
	public List<MachinePlayInfo> requestMachinePlayStatData() throws GameException {
		MachinePlayStatDataRequest request = new MachinePlayStatDataRequest();
		EntityListResponse response = new EntityListResponse();
		transport.send(request, response);
		return response.getEntries();
	}

	public ManorInfoResponse requestTechResearch(int cityId,
			int townId, int troopType, int buildingId) throws GameException {
		ManorDraftRequest request = new ManorDraftRequest(cityId, townId, troopType,buildingId);
		ManorInfoResponse response = new ManorInfoResponse();
		transport.send(request, response);
		return response;
	}

	public ZoneIdResult requestMailRead(long id) throws GameException {
		QueryEmptyZoneRequest request = new QueryEmptyZoneRequest(id);
		ZoneIdResult response = new ZoneIdResult();
		transport.send(request, response);
		return response;
	}

	public BattleInfoResponse2 requestTaskReward(long travelPlanId, int fromCastleId, int toCastleId) throws GameException {
		ReinforceBuyUnitRequest request = new ReinforceBuyUnitRequest(travelPlanId, fromCastleId, toCastleId);
		BattleInfoResponse2 response = new BattleInfoResponse2();
		transport.send(request, response);
		return response;
	}

	public UserListResponse requestSendFeedback(int commandType, int otherCode,
			String groundZeroId) throws GameException {
		AccountRestore2Request request = new AccountRestore2Request(commandType,otherCode,groundZeroId);
		UserListResponse response = new UserListResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * The guild data and member list from the response are linked through the cache before the
	 * response is returned. Only the id is sent; the boolean parameter does not reach the request.
	 */
	public GuildDataResponse requestLoginReward(long id,boolean isClaimByWebsite) throws GameException {
		RichBattleInfoRequest request = new RichBattleInfoRequest(id);
		GuildDataResponse response = new GuildDataResponse();
		transport.send(request,response);
		// Runs only after a successful send, so a failed request leaves the cache as it was.
		CacheMgr.linkRefs(response.getGuildData(),response.getGuildMembers());
		return response;
	}

	public StaticDataResponse requestTroopMove(GuildDataType executeType, int reqArrayHigh, long reqArrayLow,
			int repArrayhigh, int repArrayLow) throws GameException {
		StaticGuildDataRequest request = new StaticGuildDataRequest(executeType,reqArrayHigh,reqArrayLow,repArrayhigh,repArrayLow);
		StaticDataResponse response = new StaticDataResponse();
		transport.send(request, response);
		return response;
	}

	public StaticUserDataResponse requestRecruit(UserDataType queryType, long query, int choice) throws GameException {
		StaticUserDataRequest request = new StaticUserDataRequest(queryType,query, choice);
		StaticUserDataResponse response = new StaticUserDataResponse();
		transport.send(request, response);
		return response;
	}
	/**
	 * Primary data is resolved before secondary data, so the secondary part is resolved against a
	 * cache that already holds the primary part.
	 */
	public GameDataResponse requestGameData(boolean needFull) throws GameException {
		GameDataRequest request = new GameDataRequest(needFull);
		GameDataResponse response = new GameDataResponse();
		transport.send(request,response);
		CacheMgr.resolveArmies(response.getPrimaryData());
		CacheMgr.resolveArmies(response.getSecondaryData());
		return response;
	}

	/**
	 * The castle's research state is refreshed from the response status only after a successful
	 * send.
	 */
	public DungeonAttackResponse requestArmyFormation(int castleId,
			int mode, int cellIndex, long targetId,
			List<GarrisonUnit> selectedTroop,int  heroId, int heroIndex) throws GameException {
		DungeonAttackRequest request = new DungeonAttackRequest(castleId, mode, cellIndex, targetId,selectedTroop,heroId,heroIndex);
		DungeonAttackResponse response = new DungeonAttackResponse();
		transport.send(request, response);
		CityState.researchState.applyItem(castleId, response.getStatus());
		return response;
	}

	/**
	 * Returns only the reward from the response.
	 */
	public Item2 requestBuildingUpgrade(int castleId, int plotId, int targetLv) throws GameException {
		ItemBuyRequest request = new ItemBuyRequest(castleId, plotId, targetLv);
		ItemBuyResponse response = new ItemBuyResponse();
		transport.send(request, response);
		return response.getReward();
	}

	/**
	 * Returns the lord from the status result as the item.
	 */
	public Item2 requestHeroRecruit(int targetId, int operationType, String content, int chapterId) throws GameException {
		MessagePostRequest request = new MessagePostRequest(targetId,operationType, content, chapterId);
		ManorStatusResult response = new ManorStatusResult();
		transport.send(request, response);
		return response.getLord();
	}

	/**
	 * Returns the opened item alone.
	 */
	public Item2 requestTreasureOpen(int hero, long resourceCost) throws GameException {
		TreasureOpenRequest request = new TreasureOpenRequest(hero, resourceCost);
		TreasureOpenResponse response = new TreasureOpenResponse();
		transport.send(request, response);
		return response.getItem();
	}

	/**
	 * Returns the reward from the sell response.
	 */
	public Item2 requestRelicTrade(long resourceCost, int effect) throws GameException {
		ItemSellRequest request = new ItemSellRequest(resourceCost, effect);
		ItemSellResponse response = new ItemSellResponse();
		transport.send(request, response);
		return response.getReward();
	}

	public Item2 requestCastleSwap(Building gate,BattleTarget2 bt)throws GameException {
		BuildingResetRequest request =
			new BuildingResetRequest(gate.getTypeId(),
					bt==null?0L:bt.getBattleId());
		BuildingInfoResponse response = new BuildingInfoResponse();
		transport.send(request, response);
		// The gate's entries are replaced with the server's copy, and only after a successful
		// send; on failure the gate is left as it was.
		gate.setEntries(response.getBuilding().getEntries());
		return response.getOwner();
	}

	/**
	 * Resolves the account to use and logs it in. The locally stored player is tried first. Only
	 * when it has no city id and no base name does the method ask the server for the account tied
	 * to this channel and partner user id. A player that still has city id 0 is not logged in; the
	 * channel is only activated.
	 */
	public CityInfo2 loginByChannel(int channel, String baiduUserId) throws GameException {
		Log.e("loginlog", "login1:channel:"+channel+"   baiduUserId:"+baiduUserId);
		CityInfo2 player = null;
		player = PlayerState.load();
		if(player.getCityId() == 0 && TextUtil.isEmpty(player.getBaseName())){
			Log.e("loginlog", "search:user.getID:"+player.getCityId());
			player = loginSession(channel, baiduUserId);
			Log.e("loginlog", "search1:user.getID:"+player.getCityId());
		}

		// Taken before loginUser runs, because loginUser returns the server's account object,
		// which is not the one this name was read from. The saved value is reapplied to whichever
		// object is returned.
		String psw = player.getBaseName();

		if(player.getCityId() != 0){

			// Set before the login call, so that loginUser can clear it again when the server
			// rejects the account with error code 3 or 4.
			CityState.player = player;
			player =  loginUser(player);
		}else{
			ping();

		}
		// An empty stored base name is not applied, so the returned player keeps what the server
		// sent.
		if(!TextUtil.isEmpty(psw)){
			player.findBaseInfo(psw);
		}
		return player;
	}

	/**
	 * On failure the state manager always moves to the login-failed state and the exception is
	 * rethrown. Error codes 3 and 4 also drop CityState.player, so a later logout sends nothing
	 * for it. On success the game-enter request follows at once, which also refreshes the server
	 * time offset.
	 */
	public CityInfo2 loginUser(CityInfo2 user) throws GameException{
		CityInfo2 player;
		try {
			player = doLogin(user);
		} catch (GameException e) {
			// Only these two codes discard the current player; other login errors keep it, so
			// relogin can still compare against it.
			if(e.getErrorCode() == 3 || e.getErrorCode() == 4){
				CityState.player = null;
			}
			GameContext.getInstance().getHandler().post(() -> GameContext.getInstance().getHomeScreen().onConfigFailed());
			throw e;
		}
		// Runs only after a successful login and uses the client version and channel held in
		// GameContext. A failure here propagates even though the login itself succeeded.
		syncServerTime(GameContext.clientVersion, GameContext.channelId);
		return player;
	}

	/**
	 * The returned user info is saved to PlayerState before it is returned, so a later
	 * loginByChannel can load it instead of asking the server for the account.
	 */
	public CityInfo2 registerAccount(String userName, int gender, int photoType) throws GameException{
		RegisterRequest request = new RegisterRequest(userName,gender,photoType);
		UserInfoResponse response = new UserInfoResponse();
		transport.send(request, response);
		PlayerState.save(response.getUserInfo());
		return response.getUserInfo();
	}

	/**
	 * Only the item list info is returned, not the whole response.
	 */
	public ItemListInfo2 requestHeroRankInfo(PagedList page) throws GameException {
		HeroRankInfoRequest request = new HeroRankInfoRequest(page);
		HeroRebornResponse response = new HeroRebornResponse();
		transport.send(request, response);
		return response.getData();
	}

	/**
	 * Returns only the entry list detail from the response.
	 */
	public EntryListDetailMessage requestHonorRankInfo(HonorRank rankType, PagedList page, int count) throws GameException {
		HonorRankInfoRequest request = new HonorRankInfoRequest(rankType, page, count);
		HeroDataResponse response = new HeroDataResponse();
		transport.send(request, response);
		return response.getData();
	}

	/**
	 * Returns the tile bundle alone.
	 */
	public MapTileBundle requestMapTile(UserRankType rankType, PagedList page) throws GameException {
		MapTileRequest request = new MapTileRequest(rankType, page);
		MapTileResponse response = new MapTileResponse();
		transport.send(request, response);
		return response.getBundle();
	}

	/**
	 * The wanted list is resolved through the cache, and that same list is what the caller
	 * receives.
	 */
	public List<ConquestRecord> requestWantedInfo(int type, long userId, int count) throws GameException {
		PlayerWantedInfoQueryRequest request = new PlayerWantedInfoQueryRequest(type, userId, count);
		WantedListResult response = new WantedListResult();
		transport.send(request, response);
		CacheMgr.resolveConquestRecords(response.getWanted());
		return response.getWanted();
	}

	/**
	 * The items list is returned as the response holds it, without cache resolution.
	 */
	public List<CampaignStage> requestOtherUserHeroInfo(int userId, List<Long> heroIds) throws GameException {
		OtherUserHeroInfoRequest request = new OtherUserHeroInfoRequest(userId, heroIds);
		ItemListResult response = new ItemListResult();
		transport.send(request, response);
		return response.getItems();
	}

	/**
	 * The guild entries are returned without cache resolution.
	 */
	public List<GuildEntry> requestGuildSearch(PagedList page, List<GuildUpdateRequest> updates) throws GameException {
		GuildSearchRequest request = new GuildSearchRequest(page, updates);
		GuildSearchResponse response = new GuildSearchResponse();
		transport.send(request, response);
		return response.getGuilds();
	}

	/**
	 * The records are returned without cache resolution.
	 */
	public List<RecordWrapper> requestTroopList(PagedList page, List<CampaignRequest> requests,
			List<CampaignMessage> responses) throws GameException {
		TroopListRequest request = new TroopListRequest(page, requests, responses);
		TroopListResponse response = new TroopListResponse();
		transport.send(request, response);
		return response.getRecords();
	}

	/**
	 * Returns the ids the server could not add. addFriend treats any entry here as a failure.
	 */
	public List<Integer> requestFriendAdd(List<Integer> userIds) throws GameException {
		FriendAddRequest request = new FriendAddRequest(userIds);
		FriendListResponse response = new FriendListResponse();
		transport.send(request, response);
		return response.getFriendIds();
	}

	/**
	 * Wraps the single id in a list for the batch request. A null or empty failed-id list counts
	 * as success; any failed id raises a GameException carrying the fixed message.
	 */
	public void addFriend(int userId) throws GameException {
		List<Integer> userIds = new ArrayList<Integer>(1);
		userIds.add(Integer.valueOf(userId));
		List<Integer> failedIds = requestFriendAdd(userIds);
		if (failedIds != null && failedIds.size() > 0) {
			throw new GameException("\u6dfb\u52a0\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
		}
	}

	/**
	 * Enters the game and stores the offset between server time and local time.
	 */
	public void syncServerTime(int version, int channel) throws GameException {
		GameEnterRequest request = new GameEnterRequest(version, channel);
		GameEnterResponse response = new GameEnterResponse();
		transport.send(request, response);
		// The 1000L literal makes the multiplication long, so a seconds value anywhere in the int
		// range cannot overflow before the subtraction.
		GameContext.serverTimeOffset = response.getStatus() * 1000L - System.currentTimeMillis();
	}

	public void requestFiefHeroSelect(long fiefId, long heroId, int type) throws GameException {
		FiefHeroSelectRequest request = new FiefHeroSelectRequest(fiefId, heroId, type);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public void requestBindAccount(BindingType bindingType, String account) throws GameException {
		AccountBindRequest2 request = new AccountBindRequest2(bindingType, account);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	/**
	 * Replaces the transport's address directly. A later getInstance on a disconnected transport
	 * runs the server lookup again, which sets the address from the server's answer.
	 */
	public void setServerAddress(InetAddress address) {
		transport.setAddress(address);
	}

	public BriefFiefListResponse requestBriefBattleInfoByFief(long fiefId, int start, int count) throws GameException {
		BriefBattleInfoByFiefRequest request = new BriefBattleInfoByFiefRequest(fiefId, start, count);
		BriefFiefListResponse response = new BriefFiefListResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * The castle's research state takes the returned entry only after the send succeeds.
	 */
	public BattleEntryResponse requestDungeonReset(int castleId, int slot, int type, int count) throws GameException {
		DungeonResetRequest request = new DungeonResetRequest(castleId, slot, type, count);
		BattleEntryResponse response = new BattleEntryResponse();
		transport.send(request, response);
		CityState.researchState.applyItem(castleId, response.getEntry());
		return response;
	}

	public FiefUpdateResponse requestFiefFightNpc(long fiefId, int type) throws GameException {
		FiefFightNpcRequest request = new FiefFightNpcRequest(fiefId, type);
		FiefUpdateResponse response = new FiefUpdateResponse();
		transport.send(request, response);
		return response;
	}

	public GuildInviteAskResponse requestGuildInviteAsk(int guildId, int userId, String message) throws GameException {
		GuildInviteAskRequest request = new GuildInviteAskRequest(guildId, userId, message);
		GuildInviteAskResponse response = new GuildInviteAskResponse();
		transport.send(request, response);
		return response;
	}

	public GuildJoinApproveResponse requestGuildJoinApprove(int guildId, int userId, int type) throws GameException {
		GuildJoinApproveRequest request = new GuildJoinApproveRequest(guildId, userId, type);
		GuildJoinApproveResponse response = new GuildJoinApproveResponse();
		transport.send(request, response);
		return response;
	}

	public HeroRefreshResponse requestHeroReborn(long heroId, List<Long> items) throws GameException {
		HeroRebornRequest request = new HeroRebornRequest(heroId, items);
		HeroRefreshResponse response = new HeroRefreshResponse();
		transport.send(request, response);
		return response;
	}

	public ManorEnterResponse requestManorLayDown(long id) throws GameException {
		ManorLayDownRequest request = new ManorLayDownRequest(id);
		ManorEnterResponse response = new ManorEnterResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * The request constructor takes the units before the type, unlike this method's parameter
	 * order, so the two are swapped on the way through.
	 */
	public ManorMoveResponse requestManorMoveTroop(long targetId, int type, List<GarrisonUnit> units, long hero) throws GameException {
		ManorMoveTroopRequest request = new ManorMoveTroopRequest(targetId, units, type, hero);
		ManorMoveResponse response = new ManorMoveResponse();
		transport.send(request, response);
		return response;
	}

	public NickNameResponse requestAccountRestore3(int type, String account, String token) throws GameException {
		AccountRestore3Request request = new AccountRestore3Request(type, account, token);
		NickNameResponse response = new NickNameResponse();
		transport.send(request, response);
		return response;
	}

	public CommonAttackResponse requestShopBuy(int itemId, int count, long targetId) throws GameException {
		ShopBuyRequest request = new ShopBuyRequest(itemId, count, targetId);
		CommonAttackResponse response = new CommonAttackResponse();
		transport.send(request, response);
		return response;
	}

	public RoleCache requestRichOtherUserInfo(int type, long userId) throws GameException {
		// The id sent is userId with the bits of 0xc set. Example: userId 1 is sent as 13, and
		// userId 16 as 28. An id that already has both bits set is sent unchanged.
		RichOtherUserInfoRequest request = new RichOtherUserInfoRequest(type, 0xcL | userId);
		ServerDataResponse response = new ServerDataResponse();
		transport.send(request, response);
		return response.getServerData();
	}

	/**
	 * Returns only the item from the hero data response.
	 */
	public Item2 requestQuestFinish(int questId) throws GameException {
		QuestFinishRequest request = new QuestFinishRequest(questId);
		HeroDataResponse2 response = new HeroDataResponse2();
		transport.send(request, response);
		return response.getHeroData();
	}

	/**
	 * Builds the same request as requestBuildingUpgrade, with 0 as the third argument.
	 */
	public Item2 requestItemBuy(int castleId, int plotId) throws GameException {
		ItemBuyRequest request = new ItemBuyRequest(castleId, plotId, 0);
		ItemBuyResponse response = new ItemBuyResponse();
		transport.send(request, response);
		return response.getReward();
	}

	/**
	 * The player object is sent as given, and the item from the result is returned.
	 */
	public Item2 requestPlayerUpdate(CityInfo2 user) throws GameException {
		PlayerUpdateRequest request = new PlayerUpdateRequest(user);
		LordResult response = new LordResult();
		transport.send(request, response);
		return response.getLord();
	}

	/**
	 * Returns the account the server holds for this channel and partner user id. loginByChannel
	 * relies on it when no usable local player exists.
	 */
	public CityInfo2 loginSession(int channel, String partnerUserId) throws GameException {
		AccountQueryPartnerRequest request = new AccountQueryPartnerRequest(channel, partnerUserId);
		AccountInfoResult response = new AccountInfoResult();
		transport.send(request, response);
		return response.getAccount();
	}

	public void requestFriendDel(List<Integer> userIds) throws GameException {
		FriendDelRequest request = new FriendDelRequest(userIds);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	/**
	 * The arena response is read into a local object and discarded, after its arena state has
	 * replaced CityState.cityInfo; only a failure is reported.
	 */
	public void requestArenaConf(List<TimedLevelCountMessage> levels, List<GarrisonUnit> units) throws GameException {
		ArenaConfRequest request = new ArenaConfRequest(levels, units);
		HeroInfoResult response = new HeroInfoResult();
		transport.send(request, response);
	}

	public void requestGuildVoiceAutoSet(boolean enabled) throws GameException {
		GuildVoiceAutoSetRequest request = new GuildVoiceAutoSetRequest(enabled);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public BattleInfoResponse requestPlunderAttack(int type, int castleId, long targetId) throws GameException {
		PlunderAttackRequest request = new PlunderAttackRequest(type, castleId, targetId);
		BattleInfoResponse response = new BattleInfoResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Buys a unit for the battle; the answer holds the unit bought and its count.
	 */
	public BattleUnitInfoResponse requestBattleBuyUnit(long battleId, int count) throws GameException {
		BattleBuyUnitRequest request = new BattleBuyUnitRequest(battleId, count);
		BattleUnitInfoResponse response = new BattleUnitInfoResponse();
		transport.send(request, response);
		return response;
	}

	public GuildStatusResponse requestGuildJoinAsk(int guildId, String message) throws GameException {
		GuildJoinAskRequest request = new GuildJoinAskRequest(guildId, message);
		GuildStatusResponse response = new GuildStatusResponse();
		transport.send(request, response);
		return response;
	}

	public GuildUnitLookResponse requestGuildUnitLook(int guildId, long targetId) throws GameException {
		GuildUnitLookRequest request = new GuildUnitLookRequest(guildId, targetId);
		GuildUnitLookResponse response = new GuildUnitLookResponse();
		transport.send(request, response);
		return response;
	}

	public HeroStaminaRecoveryResponse requestHeroSkillStudy(long heroId, int skillId, int slot) throws GameException {
		HeroSkillStudyRequest request = new HeroSkillStudyRequest(heroId, skillId, slot);
		HeroStaminaRecoveryResponse response = new HeroStaminaRecoveryResponse();
		transport.send(request, response);
		return response;
	}

	public ManorQueryResult requestManorReceive(int id) throws GameException {
		ManorReceiveRequest request = new ManorReceiveRequest(id);
		ManorQueryResult response = new ManorQueryResult();
		transport.send(request, response);
		return response;
	}

	/**
	 * Only the city info part of the result is returned.
	 */
	public CityInfo requestOtherFiefInfo(long fiefId) throws GameException {
		OtherFiefInfoRequest request = new OtherFiefInfoRequest(fiefId);
		FiefDetailResult response = new FiefDetailResult();
		transport.send(request, response);
		return response.getFief();
	}

	/**
	 * The resource info is resolved through the cache before it is returned, so every caller gets
	 * an already resolved object.
	 */
	public ServerSnapshot requestResourceCount(int type, int flags) throws GameException {
		ResourceCountRequest request = new ResourceCountRequest(type, flags);
		ResourceCountResponse response = new ResourceCountResponse();
		transport.send(request, response);
		CacheMgr.resolveRefs(response.getResourceInfo());
		return response.getResourceInfo();
	}

	/**
	 * The records are returned without passing through the cache.
	 */
	public List<RecordWrapper> requestBriefUserInfo(List<Integer> userIds) throws GameException {
		BriefUserInfoQueryRequest request = new BriefUserInfoQueryRequest(userIds);
		BriefUserInfoResponse response = new BriefUserInfoResponse();
		transport.send(request, response);
		return response.getUsers();
	}

	/**
	 * Logs the current player in again with the password stored on the device.
	 */
	public void relogin() throws GameException {
		CityInfo2 stored = PlayerState.load();
		if (stored == null || stored.getCityId() != CityState.player.getCityId()) {
			throw new GameException("\u5e10\u53f7\u5bc6\u7801\u9519\u8bef");
		}
		CityState.player.findBaseInfo(stored.getBaseName());
		loginUser(CityState.player);
	}

	public void requestGuildPositionAssign(int guildId, int userId, int position) throws GameException {
		GuildPositionAssignRequest request = new GuildPositionAssignRequest(guildId, userId, position);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	/**
	 * The response is filled but not returned; callers only learn success or failure through the
	 * exception.
	 */
	public void requestPartnerInfoBind(int channel, String partnerUserId, String token) throws GameException {
		PartnerInfoBindRequest request = new PartnerInfoBindRequest(channel, partnerUserId, token);
		ObjectListResult response = new ObjectListResult();
		transport.send(request, response);
	}

	/**
	 * Returns only the count from the response; the rest of the response is not exposed.
	 */
	public int requestBattleConfirmBuyUnit(long battleId) throws GameException {
		BattleConfirmBuyUnitRequest request = new BattleConfirmBuyUnitRequest(battleId);
		BattleCountResponse response = new BattleCountResponse();
		transport.send(request, response);
		return response.getCount();
	}

	public ManorDetailResponse requestManorBuildingBuy(int buildingId, int count) throws GameException {
		ManorBuildingBuyRequest request = new ManorBuildingBuyRequest(count, buildingId);
		ManorDetailResponse response = new ManorDetailResponse();
		transport.send(request, response);
		return response;
	}

	public GuildUnitPrayResponse requestGuildUnitPray(int guildId, long targetId) throws GameException {
		GuildUnitPrayRequest request = new GuildUnitPrayRequest(guildId, targetId);
		GuildUnitPrayResponse response = new GuildUnitPrayResponse();
		transport.send(request, response);
		return response;
	}

	public HeroEvolveResponse requestHeroEnhanceStart(long heroId, int type) throws GameException {
		HeroEnhanceStartRequest request = new HeroEnhanceStartRequest(heroId, type);
		HeroEvolveResponse response = new HeroEvolveResponse();
		transport.send(request, response);
		return response;
	}

	public HeroRuneSkillDestroyResponse requestHeroRuneLevelup(long heroId, int runeId, int level) throws GameException {
		HeroRuneLevelupRequest request = new HeroRuneLevelupRequest(heroId, runeId, level);
		HeroRuneSkillDestroyResponse response = new HeroRuneSkillDestroyResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Only the item from the response is returned.
	 */
	public Item2 requestPlayerWanted(int userId) throws GameException {
		PlayerWantedRequest request = new PlayerWantedRequest(userId);
		SimpleLordResult response = new SimpleLordResult();
		transport.send(request, response);
		return response.getLord();
	}

	/**
	 * The fief detail response is reduced to its item.
	 */
	public Item2 requestFiefBuildingBuy(int buildingId, int count, long fiefId) throws GameException {
		FiefBuildingBuyRequest request = new FiefBuildingBuyRequest((int) fiefId, buildingId, count);
		FiefDetailResponse response = new FiefDetailResponse();
		transport.send(request, response);
		return response.getFief();
	}

	/**
	 * Ids come back for the requested range only; paging is left to the caller through start and
	 * count.
	 */
	public List<Long> requestHeroIdList(int type, int start, int count) throws GameException {
		HeroIdQueryRequest request = new HeroIdQueryRequest(type, start, count);
		HeroIdListResponse response = new HeroIdListResponse();
		transport.send(request, response);
		return response.getIds();
	}

	/**
	 * A null or empty id list returns a new, empty, mutable list without any request. Otherwise
	 * the server's list is returned as it comes.
	 */
	public List<Stats> requestUserStats(List<Integer> userIds) throws GameException {
		List<Stats> stats;
		if (userIds != null && userIds.size() != 0) {
			UserStatRequest request = new UserStatRequest(userIds);
			EntryListResponse response = new EntryListResponse();
			transport.send(request, response);
			stats = response.getEntries();
		} else {
			stats = new ArrayList<Stats>();
		}
		return stats;
	}

	/**
	 * Sends nothing unless a player with a non-zero city id is current. The request is posted
	 * without waiting for a response, which is why this method declares no GameException.
	 */
	public void logout() {
		if (CityState.player != null && CityState.player.getCityId() != 0) {
			LogoutRequest request = new LogoutRequest();
			transport.post(request);
		}
	}

	public HeroEnhanceStartResponse requestHeroEnhanceFinish(long heroId, int type) throws GameException {
		HeroEnhanceFinishRequest request = new HeroEnhanceFinishRequest(heroId, type);
		HeroEnhanceStartResponse response = new HeroEnhanceStartResponse();
		transport.send(request, response);
		return response;
	}

	public HeroSkillAbandonResponse requestHeroRuneStudy(long heroId, int runeId, int slot) throws GameException {
		HeroRuneStudyRequest request = new HeroRuneStudyRequest(heroId, runeId, slot);
		HeroSkillAbandonResponse response = new HeroSkillAbandonResponse();
		transport.send(request, response);
		return response;
	}

	public ArenaAttackResponse requestArenaAttack(int targetId, int type, int count) throws GameException {
		ArenaAttackRequest request = new ArenaAttackRequest(targetId, type, count);
		ArenaAttackResponse response = new ArenaAttackResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * The result is resolved through the cache by requestResourceCount and then stored as the
	 * current resource state on CityState.
	 */
	public ServerSnapshot refreshResourceCount() throws GameException {
		// Type 1 and flag 128 are passed as they stand; queryResourceCount and
		// refreshResourceCache use the same type with other flag values.
		ServerSnapshot info = requestResourceCount(1, 128);
		CityState.updateFromServer(info);
		return info;
	}

	/**
	 * Only the battle log info part of the response is returned.
	 */
	public BattleLogInfo requestBattleLogInfo(long battleId) throws GameException {
		BattleLogInfoRequest request = new BattleLogInfoRequest(battleId);
		BattleInfoResponse3 response = new BattleInfoResponse3();
		transport.send(request, response);
		return response.getBattleLogInfo();
	}

	/**
	 * Queries the targets in batches of 25 ids.
	 */
	public List<BattleTarget2> requestBattleTargets(List<Long> ids) throws GameException {
		List<BattleTarget2> targets = new ArrayList<BattleTarget2>();
		for (int start = 0; start < ids.size(); start += 25) {
			// The batch is a subList view backed by ids, so ids must not be structurally changed
			// while the loop runs. The end index is clamped to the size of ids for the last,
			// shorter batch.
			List<Long> batch = ids.subList(start, start + 25 > ids.size() ? ids.size() : start + 25);
			FiefQueryBriefRequest request = new FiefQueryBriefRequest(batch);
			FiefListResponse response = new FiefListResponse();
			transport.send(request, response);
			// If any batch fails, the exception leaves the method. Targets gathered so far are
			// dropped, they are not resolved, and the listener is not told.
			targets.addAll(response.getFiefs());
		}
		// Targets go through the cache before the listener sees them; the listener is optional and
		// skipped when unset.
		CacheMgr.resolveBattleTargets(targets);
		if (GameContext.getInstance().getMapView() != null) {
			GameContext.getInstance().post(new Runnable() {
				public void run() {
					GameContext.getInstance().getMapView().load(targets, false);
				}
			});
		}
		return targets;
	}

	public void requestBlacklistAdd(int userId) throws GameException {
		BlacklistAddRequest request = new BlacklistAddRequest(userId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public void requestGuildInviteApprove(int guildId, int type) throws GameException {
		GuildInviteApproveRequest request = new GuildInviteApproveRequest(guildId, type);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public GuildDetailResponse2 requestGuildQuestDonate(int guildId, int questId, int count) throws GameException {
		GuildQuestDonateRequest request = new GuildQuestDonateRequest(guildId, questId, count);
		GuildDetailResponse2 response = new GuildDetailResponse2();
		transport.send(request, response);
		return response;
	}

	public HeroSkillStudyResponse requestHeroSkillAbandon(long heroId, int skillId) throws GameException {
		HeroSkillAbandonRequest request = new HeroSkillAbandonRequest(heroId, skillId);
		HeroSkillStudyResponse response = new HeroSkillStudyResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Same query as refreshResourceCount with flag 4096, but the result is not stored on
	 * CityState.
	 */
	public ServerSnapshot queryResourceCount() throws GameException {
		return requestResourceCount(1, 4096);
	}

	/**
	 * Queries the marches in batches of 10 ids.
	 */
	public List<MarchInfo> requestBriefBattleInfo(List<Long> ids) throws GameException {
		List<MarchInfo> marches = new ArrayList<MarchInfo>();
		for (int start = 0; start < ids.size(); start += 10) {
			// The end index is clamped to the list size, as in requestBattleTargets; the batch is
			// a view backed by ids.
			List<Long> batch = ids.subList(start, start + 10 > ids.size() ? ids.size() : start + 10);
			BriefBattleInfoQueryRequest request = new BriefBattleInfoQueryRequest(batch);
			BriefBattleInfoResponse response = new BriefBattleInfoResponse();
			transport.send(request, response);
			marches.addAll(response.getBriefBattles());
		}
		CacheMgr.resolveMarches(marches);
		return marches;
	}

	public void requestBlacklistDel(int userId) throws GameException {
		BlacklistDelRequest request = new BlacklistDelRequest(userId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public void requestGuildInviteRemove(int guildId, int userId) throws GameException {
		GuildInviteRemoveRequest request = new GuildInviteRemoveRequest(guildId, userId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public void requestFiefAbandon(long fiefId) throws GameException {
		FiefAbandonRequest request = new FiefAbandonRequest(fiefId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public HeroHonorRankInfoResponse requestHeroStaminaRecovery(long heroId, int count) throws GameException {
		HeroStaminaRecoveryRequest request = new HeroStaminaRecoveryRequest(heroId, count);
		HeroHonorRankInfoResponse response = new HeroHonorRankInfoResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Uses flag 16384 and resolves the result through the cache once more after
	 * requestResourceCount has done so; CityState is not updated.
	 */
	public ServerSnapshot refreshResourceCache() throws GameException {
		ServerSnapshot info = requestResourceCount(1, 16384);
		CacheMgr.resolveRefs(info);
		return info;
	}

	/**
	 * Returns the id list exactly as the response holds it.
	 */
	public List<Long> requestLordFiefIds(int userId) throws GameException {
		LordFiefIdQueryRequest request = new LordFiefIdQueryRequest(userId);
		IdListResponse response = new IdListResponse();
		transport.send(request, response);
		return response.getIds();
	}

	/**
	 * The second request argument is always 1 here. The groups are resolved through the cache
	 * before being returned.
	 */
	public List<GroupAssignment> requestSkillList(List<Integer> ids) throws GameException {
		SkillListRequest request = new SkillListRequest(ids, 1);
		SkillListResponse response = new SkillListResponse();
		transport.send(request, response);
		CacheMgr.resolveGroupAssignments(response.getGroups());
		return response.getGroups();
	}

	public void requestGuildMemberRemove(int guildId, int userId) throws GameException {
		GuildMemberRemoveRequest request = new GuildMemberRemoveRequest(guildId, userId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public void requestFavoriteFiefAdd(long fiefId) throws GameException {
		FavoriteFiefAddRequest request = new FavoriteFiefAddRequest(fiefId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public HeroInheritResponse requestHeroEvolve(long heroId, int type) throws GameException {
		HeroEvolveRequest request = new HeroEvolveRequest(heroId, type);
		HeroInheritResponse response = new HeroInheritResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Returns the item from the receive result.
	 */
	public Item2 requestManorReceiveAll() throws GameException {
		ManorReceiveAllRequest request = new ManorReceiveAllRequest();
		ManorReceiveResult response = new ManorReceiveResult();
		transport.send(request, response);
		return response.getLord();
	}

	/**
	 * The guild's full profile (detail, member ids, applications and invitations, its version as
	 * rank), as PlayerState keeps it for the player's own guild.
	 */
	public PlayerProfile requestRichGuildInfo(int guildId) throws GameException {
		RichGuildInfoRequest request = new RichGuildInfoRequest(guildId);
		PlayerProfileResponse response = new PlayerProfileResponse();
		transport.send(request, response);
		return response.getProfile();
	}

	/**
	 * The guild list from the response is returned without cache resolution.
	 */
	public List<BuildSlot> requestBriefGuildInfo(List<Integer> guildIds) throws GameException {
		BriefGuildInfoQueryRequest request = new BriefGuildInfoQueryRequest(guildIds);
		BriefGuildInfoResponse response = new BriefGuildInfoResponse();
		transport.send(request, response);
		return response.getGuilds();
	}

	public void requestGuildLeaderAssign(int guildId, int userId) throws GameException {
		GuildLeaderAssignRequest request = new GuildLeaderAssignRequest(guildId, userId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public void requestFavoriteFiefDel(long fiefId) throws GameException {
		FavoriteFiefDelRequest request = new FavoriteFiefDelRequest(fiefId);
		EmptyResponse response = new EmptyResponse();
		transport.send(request, response);
	}

	public HeroRuneCreateResponse requestHeroRefresh(int type, int count) throws GameException {
		HeroRefreshRequest request = new HeroRefreshRequest(type, count);
		HeroRuneCreateResponse response = new HeroRuneCreateResponse();
		transport.send(request, response);
		return response;
	}

	public HeroRuneLevelupResponse requestHeroRuneCreate(long heroId, int runeId) throws GameException {
		HeroRuneCreateRequest request = new HeroRuneCreateRequest(heroId, runeId);
		HeroRuneLevelupResponse response = new HeroRuneLevelupResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Returns the guild info from the status result.
	 */
	public OrderedSelection requestOtherRichGuildInfo(int guildId) throws GameException {
		OtherRichGuildInfoRequest request = new OtherRichGuildInfoRequest(guildId);
		StatusResult response = new StatusResult();
		transport.send(request, response);
		return response.getStatus();
	}

	/**
	 * Returns the item from the result.
	 */
	public Item2 requestManorWeakRemove() throws GameException {
		ManorWeakRemoveRequest request = new ManorWeakRemoveRequest();
		ManorResultExtra response = new ManorResultExtra();
		transport.send(request, response);
		return response.getLord();
	}

	/**
	 * Returns the item from the fief info response.
	 */
	public Item2 requestFiefReceive(long fiefId) throws GameException {
		FiefReceiveRequest request = new FiefReceiveRequest(fiefId);
		FiefInfoResponse response = new FiefInfoResponse();
		transport.send(request, response);
		return response.getOwner();
	}

	public HeroRuneStudyResponse requestHeroRuneSkillRemove(long heroId, int skillId) throws GameException {
		HeroRuneSkillRemoveRequest request = new HeroRuneSkillRemoveRequest(heroId, skillId);
		HeroRuneStudyResponse response = new HeroRuneStudyResponse();
		transport.send(request, response);
		return response;
	}

	public ManorRefreshResponse requestManorRandomMove() throws GameException {
		ManorRandomMoveRequest request = new ManorRandomMoveRequest();
		ManorRefreshResponse response = new ManorRefreshResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Returns the item from the barracks response.
	 */
	public Item2 requestBarracksInfo(int buildingId, int count) throws GameException {
		BarracksInfoRequest request = new BarracksInfoRequest(buildingId, count);
		BarracksInfoResponse response = new BarracksInfoResponse();
		transport.send(request, response);
		return response.getItem();
	}

	/**
	 * Returns the item from the rank info response.
	 */
	public Item2 requestHeroRankQuery(long heroId) throws GameException {
		HeroProgressIdentifyRequest request = new HeroProgressIdentifyRequest(heroId);
		HeroRankInfoResponse response = new HeroRankInfoResponse();
		transport.send(request, response);
		return response.getHero();
	}

	/**
	 * Only failure is reported; the guild acknowledgement is not handed back.
	 */
	public void requestGuildMemberQuit(int guildId) throws GameException {
		GuildMemberQuitRequest request = new GuildMemberQuitRequest(guildId);
		GuildAckResponse response = new GuildAckResponse();
		transport.send(request, response);
	}

	public HeroRuneSkillRemoveResponse requestHeroRuneSkillDestroy(long heroId, int skillId) throws GameException {
		HeroRuneSkillDestroyRequest request = new HeroRuneSkillDestroyRequest(heroId, skillId);
		HeroRuneSkillRemoveResponse response = new HeroRuneSkillRemoveResponse();
		transport.send(request, response);
		return response;
	}

	public ManorStatusExtraResult requestManorPopRecover() throws GameException {
		ManorPopRecoverRequest request = new ManorPopRecoverRequest();
		ManorStatusExtraResult response = new ManorStatusExtraResult();
		transport.send(request, response);
		return response;
	}

	public IntResponse requestRichGuildVersion(int guildId) throws GameException {
		RichGuildVersionRequest request = new RichGuildVersionRequest(guildId);
		IntResponse response = new IntResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Returns the item from the manor update.
	 */
	public Item2 requestManorMonster(int monsterId, int count) throws GameException {
		ManorMonsterRequest request = new ManorMonsterRequest(monsterId, count);
		ManorUpdateResponse response = new ManorUpdateResponse();
		transport.send(request, response);
		return response.getReward();
	}

	/**
	 * Returns the item from the shop refresh.
	 */
	public Item2 requestGuildShopRefresh(int guildId, int type) throws GameException {
		GuildShopRefreshRequest request = new GuildShopRefreshRequest(guildId, type);
		GuildShopRefreshResponse response = new GuildShopRefreshResponse();
		transport.send(request, response);
		return response.getResult();
	}

	/**
	 * The raw response data is turned into EntryInfo objects by EntryInfo.fromData; this method
	 * adds no conversion of its own.
	 */
	public List<EntryInfo> requestEntryInfoList() throws GameException {
		EntryInfoQueryRequest request = new EntryInfoQueryRequest();
		EntryInfoQueryResponse response = new EntryInfoQueryResponse();
		transport.send(request, response);
		return EntryInfo.fromData(response.getData());
	}

	/**
	 * The units list from the response is returned directly.
	 */
	public List<GarrisonUnit> requestOtherLordTroopInfo(int userId) throws GameException {
		OtherLordTroopInfoRequest request = new OtherLordTroopInfoRequest(userId);
		LordListResult response = new LordListResult();
		transport.send(request, response);
		return response.getLords();
	}

	/**
	 * The castle's reward is reset locally only after the server accepts the request. A castle
	 * without local research info is skipped instead of failing.
	 */
	public Item2 requestDungeonReward(int castleId) throws GameException {
		DungeonRewardRequest request = new DungeonRewardRequest(castleId);
		BattleSyncResponse response = new BattleSyncResponse();
		transport.send(request, response);
		ChapterProgress research = CityState.researchState.getById(castleId);
		if (research != null) {
			research.resetProgress(null);
		}
		return response.getOwner();
	}

	/**
	 * Returns the item from the shop purchase.
	 */
	public Item2 requestGuildShopBuy(int itemId, int count) throws GameException {
		GuildShopBuyRequest request = new GuildShopBuyRequest(itemId, count);
		GuildShopBuyResponse response = new GuildShopBuyResponse();
		transport.send(request, response);
		return response.getResult();
	}

	/**
	 * Returns the battle list from the response, each battle's two sides resolved through the
	 * cache.
	 */
	public List<BattleHotInfo> requestBattleHotInfo() throws GameException {
		BattleHotInfoRequest request = new BattleHotInfoRequest();
		BattleListResponse2 response = new BattleListResponse2();
		transport.send(request, response);
		CacheMgr.resolveBattleRecords(response.getBattles());
		return response.getBattles();
	}

	/**
	 * The world id is read from CityState.player, which must already be set; the caller does not
	 * pass it.
	 */
	public GuildDetailResponse requestGuildEffectDonate(int effectId, int count) throws GameException {
		int worldId = CityState.player.getWorldId();
		GuildEffectDonateRequest request = new GuildEffectDonateRequest(worldId, effectId, count);
		GuildDetailResponse response = new GuildDetailResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Returns the reward item.
	 */
	public Item2 requestRankReward(int rankType) throws GameException {
		RankRewardRequest request = new RankRewardRequest(rankType);
		RankRewardResponse response = new RankRewardResponse();
		transport.send(request, response);
		return response.getReward();
	}

	/**
	 * The favorite ids are returned without further lookup.
	 */
	public List<Long> requestFavoriteFiefs() throws GameException {
		FavoriteFiefQueryRequest request = new FavoriteFiefQueryRequest();
		FavoriteFiefQueryResponse response = new FavoriteFiefQueryResponse();
		transport.send(request, response);
		return response.getFavoriteFiefIds();
	}

	public GuildVoiceResponse requestGuildVoiceDonate(int guildId, int count) throws GameException {
		GuildVoiceDonateRequest request = new GuildVoiceDonateRequest(guildId, count);
		GuildVoiceResponse response = new GuildVoiceResponse();
		transport.send(request, response);
		return response;
	}

	/**
	 * Returns the reward of the claim.
	 */
	public Item2 requestDailyQuestClaim() throws GameException {
		DailyQuestClaimRequest request = new DailyQuestClaimRequest();
		DailyQuestClaimResponse response = new DailyQuestClaimResponse();
		transport.send(request, response);
		return response.getItem();
	}

	/**
	 * Returns the item from the manor info result.
	 */
	public Item2 requestManorRevive(int id) throws GameException {
		ManorReviveRequest request = new ManorReviveRequest(id);
		ManorInfoResult response = new ManorInfoResult();
		transport.send(request, response);
		return response.getLord();
	}

	/**
	 * Returns the item from the inventory refresh.
	 */
	public Item2 requestInventoryRefresh() throws GameException {
		InventoryRefreshRequest request = new InventoryRefreshRequest();
		InventoryRefreshResponse response = new InventoryRefreshResponse();
		transport.send(request, response);
		return response.getItem();
	}

	/**
	 * The notice response is filled but not returned.
	 */
	public void requestRobot(int type) throws GameException {
		RobotRequest request = new RobotRequest(type);
		ServerNoticeResponse response = new ServerNoticeResponse();
		transport.send(request, response);
	}

	/**
	 * Returns the item from the guild member response.
	 */
	public Item2 requestGuildBuffActive(int buffId) throws GameException {
		GuildBuffActiveRequest request = new GuildBuffActiveRequest(buffId);
		GuildMemberResponse response = new GuildMemberResponse();
		transport.send(request, response);
		return response.getGuild();
	}

	/**
	 * The resource sites of one kind (arrayType: the attribute they make) of at least a level
	 * (type) that the high-level resource point search lists, resolved through the cache.
	 */
	public List<BattleTarget2> requestAdvancedSites(int spotId, int arrayType, int type) throws GameException {
		AdvancedSiteQueryRequest request = new AdvancedSiteQueryRequest(spotId, arrayType, type);
		FiefListResponse response = new FiefListResponse();
		transport.send(request, response);
		CacheMgr.resolveBattleTargets(response.getFiefs());
		return response.getFiefs();
	}

}
