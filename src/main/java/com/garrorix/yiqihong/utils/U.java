/*
 * Builds the request addresses the app uses to reach its backend. Each static method joins a base
 * host and a fixed endpoint path and returns the new string, and a few methods return complete
 * addresses. Most methods read the public, non-final HOST_PGROUTER each time they are called, so
 * assigning it redirects all of them at once. The merchant and goods group near the end reads the
 * private final HOST_BASE instead, which cannot be reassigned. The constants at the top are
 * complete page addresses that depend on neither host. Nothing is cached and no method keeps
 * state, so calls need no particular order.
 */
package com.garrorix.yiqihong.utils;

public class U {
    /**
     * Base host for the investment paths near the end of the class. It is private and final, so
     * only methods in this class can use it, and its value is fixed for the life of the process.
     */
    private static final String HOST_BASE = "http://agent.redpacket.example";
    /**
     * Base host for most endpoints. It is public and not final, and every getter reads it when
     * called, so assigning a new value changes all URLs built afterwards; strings already returned
     * keep the old host. It must not end with a slash, because each path appended below already
     * starts with one.
     */
    public static String HOST_PGROUTER = "http://app.redpacket.example/ums";
    /**
     * The page constants from here on are fixed when the class loads and keep their values if
     * HOST_PGROUTER is reassigned later.
     */
    public static final String CITY_XIEYI = "http://app.redpacket.example/rule/castellan.html";//城主规则
    public static final String CITY_RULE = "http://app.redpacket.example/rule/dukeRules.html";//抢公爵规则
    public static final String YQH_XIEYI = "http://app.redpacket.example/help/userAgreement.html";
    public static final String LUCKY_RULE = "http://app.redpacket.example/rule/lottery.html";
    public static final String HOW_TWO_SEND_HB = "http://app.redpacket.example/help/howToPublishRedPocket.html";//如何发红包
    /**
     * copy_link() near the end of the class returns this same literal as a separate string, so
     * editing one does not update the other.
     */
    public static final String COPY_LINK= "http://app.redpacket.example/explain/copy_link.html";//《商家复制链接推广说明书》
    /**
     * The URL is built by plain concatenation with no separator added: the result is HOST_PGROUTER
     * immediately followed by the path. If the host also ended in a slash, the result would
     * contain a double slash.
     */
    public static String getMainCityDealHisUrl() {
        return HOST_PGROUTER + "/v2/castellan_info/casteRecord";
    }

    /**
     * Rankings share the v2 castellan_info prefix with the record, trade hall, check and purchase
     * endpoints around it. Only the last path segment differs.
     */
    public static String getMainCityChartsUrl() {
        return HOST_PGROUTER + "/v2/castellan_info/casteRankings";
    }//获取交易大厅排行榜,

    public static String getMainCityDealUrl() {
        return HOST_PGROUTER + "/v2/castellan_info/findAllUserCastellan";
    }//获取交易大厅数据
    public static String getCheckCityBuyOrNotUrl() {
        return HOST_PGROUTER + "/v2/castellan_info/checkCastellanTrans";
    }//校验是否可以购买该城主
    /**
     * The purchase path sits in the same v2 castellan_info group as the check above. Building this
     * URL does not involve the check address in any way.
     */
    public static String getBuyCityUrl() {
        return HOST_PGROUTER + "/v2/castellan_info/purchaseCastellan";
    }
    public static String getShare2WechatHBUrl(){
        return HOST_PGROUTER + "/v1/redpocket/friendCircleShare";
    }
    public static String getShare2CityHBUrl(){
        return HOST_PGROUTER + "/v1/redpocket/cityRedpocketList";
    }
    /**
     * Endpoints under /v1/yqhuser_info are a separate family from those under /v1/user further
     * down. For example, getUserInfoUrl and getUserInfo return different paths despite their
     * similar names.
     */
    public static String getCheckPhoneIsBindUrl(){
        return HOST_PGROUTER + "/v1/yqhuser_info/isExistPhone";
    }
    public static String getUpdateAppUrl(){
        // This app info path is appended to HOST_PGROUTER. queryCurrntInfo near the end returns a
        // hard-coded address with an extra segment before common, so that one does not follow host
        // changes.
        return HOST_PGROUTER + "/common/v1/appInfo";
    }
    public static String getMyMoneyShowUrl(){
        return HOST_PGROUTER + "/v1/redpocket/getMyMoneyShow";
    }
    public static String getFollowUrl(){
        // Following goes through /v1/follow_info here. addFollow, cancelFollow and checkFollow
        // further down use the separate /v1/userFollow group, so the two sets are not
        // interchangeable.
        return HOST_PGROUTER + "/v1/follow_info/followUser";
    }
    public static String getCheckIsFollowUrl(){
        return HOST_PGROUTER + "/v1/follow_info/checkUserisFollow";
    }
    public static String getThirdUrl(){
        return HOST_PGROUTER + "/v1/urlUtil/getUrl";
    }
    //获取我的三级曾孙列表
    public static String getMyGrandSonListUrl(){
        // The grandson and son lists below share the v2 three_level_distribution prefix and differ
        // only in the final segment.
        return HOST_PGROUTER + "/v2/three_level_distribution/getGrandSonInfo";
    }
    //获取我的三级子列表
    public static String getMySonListUrl(){
        return HOST_PGROUTER + "/v2/three_level_distribution/getSonInfo";
    }
    //分享数+1
    public static String getAddShareCountUrl(){
        // The increment uses addShareCount and the matching decrement below uses cancelShareCount,
        // so the two directions are two separate paths.
        return HOST_PGROUTER + "/v1/redpocket/addShareCount";
    }
    //分享数-1
    public static String getReduceShareCountUrl(){
        return HOST_PGROUTER + "/v1/redpocket/cancelShareCount";
    }
    //阅读数+1
    public static String getAddReadCountUrl(){
        return HOST_PGROUTER + "/v1/redpocket/addReadCount";
    }

    //是否收藏
    public static String getCheckUserCollectOrNotUrl(){
        return HOST_PGROUTER + "/v1/redpocket/isRedPocketCollect";
    }
    //收藏和取消收藏
    public static String getCollectHBUrl(){
        // This path lives in the /v1/redpocket group. saveCollectRedPacket and
        // cancelCollectRedPacket further down form a separate pair under /v1/redCollect.
        return HOST_PGROUTER + "/v1/redpocket/redPacketCollect";
    }
    //获取所有游客列表
    public static String getAllVisitorUrl(){
        return HOST_PGROUTER + "/v1/vistor_info/findAllVisitor";
    }
    //手机号登陆
    public static String getPhoneLoginUrl(){
        return HOST_PGROUTER + "/v1/user/login";
    }
    //微信提现记录
    public static String getTixianRecodeUrl(){
        return HOST_PGROUTER + "/v1/wechat_pay/getWithdrawHistory";
    }
    //微信提现
    public static String getWeixinTixianUrl(){
        return HOST_PGROUTER + "/v1/wechat_pay/withdraw";
    }
    //我的三级宝贝数
    public static String getBabyCountUrl(){
        // The count comes from countBaby, while the full list in getAllBabysUrl uses baby_info.
        // Both sit under v2 three_level_distribution.
        return HOST_PGROUTER + "/v2/three_level_distribution/countBaby";
    }
    //检查推荐码是否可用
    public static String getCheckRecommendCodeUrl(){
        // The check and the binding in getRecommentCodeUrl share the v2 recommend_info prefix and
        // differ only in the last segment.
        return HOST_PGROUTER + "/v2/recommend_info/check";
    }
    //我的三级宝贝，包括游客，老会员和新会员
    public static String getAllBabysUrl(){
        return HOST_PGROUTER + "/v2/three_level_distribution/baby_info";
    }
    //填写推荐码后绑定老师
    public static String getRecommentCodeUrl(){
        return HOST_PGROUTER + "/v2/recommend_info/recommend";
    }
    //好友列表直接绑定老师
    public static String getBindTeacherUrl(){
        // Binding from the friend list uses the three_level_distribution group, not the
        // recommend_info path used when a code is entered.
        return HOST_PGROUTER + "/v2/three_level_distribution/insertBinding";
    }
    public static String getUpdateUserInfoUrl(){
        return HOST_PGROUTER + "/v1/yqhuser_info/update";
    }
    //校验评论是否被点赞
    public static String getCheckCommentLikeUrl() {
        return HOST_PGROUTER + "/v1/comment/checkCommentLike";
    }
    //点赞或取消评论赞
    public static String getCommentLikeUrl() {
        return HOST_PGROUTER + "/v1/comment/saveCommentLike";
    }
    //根据id获取红包单个信息
    public static String getSingleHongbaoInfoUrl() {
        // The single lookup is addressed by its selectByPrimaryKey segment. Any id parameter is
        // not part of this string and has to be supplied by the request.
        return HOST_PGROUTER + "/v1/redpocket/selectByPrimaryKey";
    }
    //校验红包是否已经被点赞
    public static String getClickLikeOrNotUrl() {
        // The check path is checkclick_like and the action path below is click_like. addRedLike
        // and cancelRedLike further down use the separate /v1/redpack group.
        return HOST_PGROUTER + "/v1/redpocket/checkclick_like";
    }
    //点赞
    public static String getClickLikeUrl() {
        return HOST_PGROUTER + "/v1/redpocket/click_like";
    }
    //我发的红包
    public static String getMySendHbUrl() {
        return HOST_PGROUTER + "/v1/redpocket/send_redpocket";
    }
    //我收到的红包
    public static String getMyGetHbUrl() {
        return HOST_PGROUTER + "/v1/redpocket/receive_redpocket";
    }
    //发表评论
    public static String getAddCommentUrl() {
        return HOST_PGROUTER + "/v1/comment/add_comment";
    }
    //获取评论列表
    public static String getRedpocketcommentUrl() {
        return HOST_PGROUTER + "/v1/comment/find_redpocketcomment";
    }

    //获取拆红包的用户信息
    public static String getOpenHongbaoUsersUrl() {
        return HOST_PGROUTER + "/v1/redpocket/openred_userInfo";
    }
    public static String getHongbaoPayUrl() {
        // Payment for red packets is in the same /v1/redpocket group as publishing, opening and
        // recalling.
        return HOST_PGROUTER + "/v1/redpocket/pay";
    }
    //拆红包
    public static String getOpenHongbaoUrl() {
        return HOST_PGROUTER + "/v1/redpocket/open_redpack";
    }
    //撤回红包
    public static String getChehuiHBUrl() {
        // The withdraw word in this path belongs to the red packet group. It is unrelated to the
        // wallet and payment withdraw paths used elsewhere in the class.
        return HOST_PGROUTER + "/v1/redpocket/withdraw_redpack";
    }
    //举报红包
    public static String getReportHBUrl() {
        return HOST_PGROUTER + "/v1/redpocket/report_redpack";
    }
    //获取红包列表
    public static String getHongBaoListUrl(){
        // The list path ends in true_red. getHBList further down returns a different list path
        // under /v2/redpack.
        return HOST_PGROUTER + "/v1/redpocket/true_red";
    }
    //获取个人中心
    public static String getPersonalCenterUrl(){
        return HOST_PGROUTER + "/v1/personalcenter_info/getPersonalCenter";
    }
    //获取我的城主列表
    public static String getMyCityListUrl() {
        return HOST_PGROUTER + "/v2/castellan_info/getMyCastellanInfo";
    }
    public static String getLogoutUrl() {
        return HOST_PGROUTER + "/v1/yqhuser_info/logout";
    }

    public static String getSendHongbaoUrl() {
        // Two red packet groups coexist: /v1/redpocket here and /v1/redpack starting at publishHB.
        // This method and publishHB differ only in that segment.
        return HOST_PGROUTER + "/v1/redpocket/publish";
    }
    public static String getNewUserSendHongbaoUrl() {
        // New users publish through their own path in the same /v1/redpocket group.
        return HOST_PGROUTER + "/v1/redpocket/newPeoplePublish";
    }
    //获取红包模板
    public static String getHBtemplate() {
        // The four template methods share the /v1/redpocket prefix and differ only in the final
        // segment. Their names begin with the action rather than ending in Url like most getters
        // here.
        return HOST_PGROUTER + "/v1/redpocket/query_template";
    }
    //添加红包模板
    public static String addHBtemplate() {
        return HOST_PGROUTER + "/v1/redpocket/add_template";
    }
    //修改红包模板
    public static String updateHBtemplate() {
        return HOST_PGROUTER + "/v1/redpocket/update_template";
    }
    //删除红包模板
    public static String deleteHBtemplate() {
        return HOST_PGROUTER + "/v1/redpocket/delete_template";
    }

    //微信登陆
    public static String getWeixinLoginUrl() {
        return HOST_PGROUTER + "/v1/user/wechatLogin";
    }

    //发送验证码
    public static String getSmsCodeUrl() {
        return HOST_PGROUTER + "/v1/message/sendCode";
    }

    //绑定手机号
    public static String getBindPhoneUrl() {
        return HOST_PGROUTER + "/v1/yqhuser_info/bandPhone";
    }

    //获取用户信息
    public static String getUserInfoUrl() {
        return HOST_PGROUTER + "/v1/yqhuser_info/getUserinfo";
    }

    //获取融云token
    public static String getImToken(){
        return HOST_PGROUTER + "/v1/rong/getRongId";
    }
    //获取我的收藏
    public static String getMyShouCang(){
        // The collection list here is in /v1/redpocket. getMyCollect further down returns a
        // different path under /v1/redCollect.
        return HOST_PGROUTER+"/v1/redpocket/getRedCollectList";
    }
    //获取城主协议
    public static String getCityXieYi(){
        // Despite its name, this returns the general /common/v1/commonInfo endpoint. The castellan
        // rule page itself is the CITY_XIEYI constant, and getCommonInfo below uses the different
        // /v1/common path.
        return HOST_PGROUTER+"/common/v1/commonInfo";
    }
    //获取会员价格
    public static final String getMemberPrice(){
        // The member price here comes from /v1/yqhuser_info. getVipPrice and getVipPrice3 further
        // down read /v2/user and /v3/user instead.
        return HOST_PGROUTER+"/v1/yqhuser_info/getVipPrice";
    }
    //开通会员
    public static final String openMember(){
        return HOST_PGROUTER+"/v1/yqhuser_info/purchaseVip";
    }
    /**
     * Declaring a static method final only stops a subclass from hiding it. These getters build
     * their strings exactly like the non-final ones.
     */
    public static final String getNewRedInfo(){
        return HOST_PGROUTER+"/v1/yqhuser_info/getNewRedInfo";
    }
    public static final String getWalletCurrent(){
        return HOST_PGROUTER+"/v1/userWallet/walletCurrent";
    }
    public static final String bindPhone(){
        // Phone binding here uses /v1/user/bindingMobile, which differs from the bandPhone path
        // returned by getBindPhoneUrl.
        return HOST_PGROUTER+"/v1/user/bindingMobile";
    }
    public static final String validateCode(){
        // Code validation shares the /v1/message prefix with sending in getSmsCodeUrl. Only the
        // last segment differs.
        return HOST_PGROUTER+"/v1/message/validateCode";
    }
    //获取上传红包图片地址
    public static String getUploadHBImgUrl() {
        return HOST_PGROUTER + "/v1/image/uploadImg";
    }
    public static String publishHB(){
        return HOST_PGROUTER+"/v1/redpack/publish";
    }
    public static String publishLuckyHb(){
        return HOST_PGROUTER+"/v1/redpack/publishDraw";
    }
    public static String getHBList(){
        // This list is the only getter in the /redpack group that uses v2; its neighbours all use
        // v1.
        return HOST_PGROUTER+"/v2/redpack/getList";
    }
    public static final String openRedPack(){
        // openRedPack uses /v1/redpack, while openRedPacket further down uses /v1/activity. The
        // two names differ by a few letters but return different paths.
        return HOST_PGROUTER+"/v1/redpack/openRedpack";
    }
    public static final String getMyReceive(){
        return HOST_PGROUTER+"/v1/redpack/getMyReceive";
    }
    public static final String getRedPacketInfo(){
        return HOST_PGROUTER+"/v1/redpack/viewRedpack";
    }
    public static final String getMyPublish(){
        return HOST_PGROUTER+"/v1/redpack/getMyPublish";
    }
    public static final String personalCenterRedPacket(){
        // The personal center is split into a red packet part and a user part, two /v1/user paths
        // that differ in their last segment.
        return HOST_PGROUTER+"/v1/user/personalCenterRed";
    }
    public static final String personalCenterUser(){
        return HOST_PGROUTER+"/v1/user/personalCenterUser";
    }
    public static final String addFollow(){
        return HOST_PGROUTER+"/v1/userFollow/addFollow";
    }
    public static final String cancelFollow(){
        return HOST_PGROUTER+"/v1/userFollow/cancelFollow";
    }
    public static final String checkFollow(){
        return HOST_PGROUTER+"/v1/userFollow/isFollow";
    }
    public static final String saveCollectRedPacket(){
        return HOST_PGROUTER+"/v1/redCollect/saveRedCollect";
    }
    public static final String cancelCollectRedPacket(){
        return HOST_PGROUTER+"/v1/redCollect/cancelRedCollect";
    }
    public static final String addRedLike(){
        return HOST_PGROUTER+"/v1/redpack/addLike";
    }
    public static final String cancelRedLike(){
        return HOST_PGROUTER+"/v1/redpack/cancelLike";
    }
    public static final String getOpenUserInfo(){
        return HOST_PGROUTER+"/v1/redpack/getOpenUserInfo";
    }
    public static final String getSponsorList(){
        // The sponsor list is built from HOST_PGROUTER. zhanzhuUrl near the end returns a full
        // address on another host.
        return HOST_PGROUTER+"/v1/sponsor/getList";
    }
    public static final String blackUser(){
        return HOST_PGROUTER+"/v1/user/blackUser";
    }
    public static final String queryMyFans(){
        return HOST_PGROUTER+"/v1/userFollow/getMyFans";
    }
    public static final String queryMyFollow(){
        return HOST_PGROUTER+"/v1/userFollow/getMyFollows";
    }
    public static final String editUser(){
        return HOST_PGROUTER+"/v1/user/editUser";
    }
    public static final String getUserInfo(){
        return HOST_PGROUTER+"/v1/user/getUserInfo";
    }
    public static final String getWalletDetail(){
        return HOST_PGROUTER+"/v1/userWallet/walletDetail";
    }
    public static final String resetPassword(){
        return HOST_PGROUTER+"/v1/user/resetPassword";
    }
    public static final String changeMobile(){
        return HOST_PGROUTER+"/v1/user/changeMobile";
    }
    public static final String getLately(){
        // The /v1/activity group runs from getLately to openRedPacket, with getNextRain and
        // getRankingList further down. Each path there differs only in its final segment.
        return HOST_PGROUTER+"/v1/activity/getLately";
    }
    public static final String joinActivity(){
        return HOST_PGROUTER+"/v1/activity/joinActivity";
    }
    public static final String grabRedpack(){
        return HOST_PGROUTER+"/v1/activity/grabRedpack";
    }
    public static final String getRedpackWarehouse(){
        return HOST_PGROUTER+"/v1/activity/getRedpackWarehouse";
    }
    public static final String openRedPacket(){
        return HOST_PGROUTER+"/v1/activity/openRedpack";
    }
    public static final String getCommentList(){
        return HOST_PGROUTER+"/v1/comment/getCommentList";
    }
    public static final String saveComment(){
        return HOST_PGROUTER+"/v1/comment/saveComment";
    }
    public static final String getVipPrice(){
        // getVipPrice and getVipPrice3 return the same path except for the version segment, v2
        // versus v3.
        return HOST_PGROUTER+"/v2/user/getVipPrice";
    }
    public static final String getVipPrice3(){
        return HOST_PGROUTER+"/v3/user/getVipPrice";
    }//获取会员信息
    public static final String buyVip(){
        return HOST_PGROUTER+"/v1/user/buyVip";
    }
    public static final String upVip(){
        return HOST_PGROUTER+"/v1/user/upVip";
    }
    public static final String getTotalProfit(){
        // The three profit methods share the /v1/userBinding prefix, as getChildNum does further
        // down.
        return HOST_PGROUTER+"/v1/userBinding/getTotalProfit";
    }
    public static final String getTotalProfitDetail(){
        return HOST_PGROUTER+"/v1/userBinding/getTotalProfitDetail";
    }
    public static final String getChildProfitDetail(){
        return HOST_PGROUTER+"/v1/userBinding/getChildProfitDetail";
    }
    public static final String addCommentLike(){
        return HOST_PGROUTER+"/v1/comment/addCommentLike";
    }
    public static final String cancelCommentLike(){
        return HOST_PGROUTER+"/v1/comment/cancelCommentLike";
    }
    public static final String getNextRain(){
        // Despite the name, the path ends in getNext within the activity group, with no rain
        // segment.
        return HOST_PGROUTER+"/v1/activity/getNext";
    }
    public static final String getRankingList(){
        return HOST_PGROUTER+"/v1/activity/getRankingList";
    }
    public static final String tixian(){
        // The wallet withdraw path is /v1/userWallet/withdraw. It is separate from
        // getWeixinTixianUrl and from the limit query in getWithdrawLimit.
        return HOST_PGROUTER+"/v1/userWallet/withdraw";
    }
    public static final String getRedInfo(){
        return HOST_PGROUTER+"/v1/redpack/getRedInfo";
    }
    public static final String publishNew(){
        // publishNew joins publishHB and publishLuckyHb as the publish paths of the /v1/redpack
        // group.
        return HOST_PGROUTER+"/v1/redpack/publishNew";
    }
    public static final String getNotice(){
        // The notice methods down to getUnReadMessageNum share the /v1/notice prefix. The read
        // marker is saved through saveRead.
        return HOST_PGROUTER+"/v1/notice/getNotice";
    }
    public static final String getMessageList(){
        return HOST_PGROUTER+"/v1/notice/getNewsList";
    }
    public static final String saveNoticeRead(){
        return HOST_PGROUTER+"/v1/notice/saveRead";
    }
    public static final String getUnReadMessageNum(){
        return HOST_PGROUTER+"/v1/notice/getUnreadNum";
    }
    public static final String getWithdrawLimit(){
        return HOST_PGROUTER+"/v1/userWallet/getWithdrawLimit";
    }
    public static final String addExtendNum(){
        return HOST_PGROUTER+"/v1/redpack/addExtendNum";
    }
    public static final String getChildNum(){
        return HOST_PGROUTER+"/v1/userBinding/getChildNum";
    }
    public static final String getCommonInfo(){
        return HOST_PGROUTER+"/v1/common/getCommonInfo";
    }
    public static final String updateInfo(){
        // Despite the name updateInfo, this returns the getAppInfo path under /v1/common, which
        // makes three distinct app info addresses in this class.
        return HOST_PGROUTER+"/v1/common/getAppInfo";
    }
    public static final String getMyCollect(){
        return HOST_PGROUTER+"/v1/redCollect/getMyRedCollect";
    }
    public static final String getFindList(){
        return HOST_PGROUTER+"/v1/redpack/getFindList";
    }
    public static final String MyLuckyPublish(){
        // The draw group methods down to sureReceived share /v1/draw, as getCurentDrawNum and
        // getLuckyOneById do further down. Publishing a draw lives under /v1/redpack instead.
        return HOST_PGROUTER+"/v1/draw/publishList";
    }
    public static final String MyJoinLucky(){
        return HOST_PGROUTER+"/v1/draw/joinList";
    }
    public static final String getLuckyHall(){
        return HOST_PGROUTER+"/v1/draw/getList";
    }
    public static final String joinDraw(){
        return HOST_PGROUTER+"/v1/draw/joinDraw";
    }
    public static final String sureDrawSend(){
        return HOST_PGROUTER+"/v1/draw/send";
    }
    public static final String sureReceived(){
        return HOST_PGROUTER+"/v1/draw/receive";
    }
    public static final String getAllCityList(){
        // Locations come from /v1/location. The castellan features that follow use /v1/castelet,
        // which differs from the v2 castellan_info group at the top; for example, getDealHallList
        // and getMainCityDealUrl return different paths.
        return HOST_PGROUTER+"/v1/location/getAll";
    }
    public static final String becomeCastellan(){
        return HOST_PGROUTER+"/v1/castelet/becomeCastellan";
    }
    public static final String queryCityInfo(){
        return HOST_PGROUTER+"/v1/castelet/getAllInfo";
    }
    public static final String getCurentDrawNum(){
        return HOST_PGROUTER+"/v1/draw/getCurDrawNum";
    }
    public static final String getMycityOwner(){
        return HOST_PGROUTER+"/v1/castelet/getMyOwned";
    }
    public static final String getMycitySale(){
        return HOST_PGROUTER+"/v1/castelet/getMySold";
    }
    public static final String addCityNotice(){
        return HOST_PGROUTER+"/v1/castelet/addNotice";
    }
    public static final String userIsBuyCity(){
        return HOST_PGROUTER+"/v1/castelet/isUserBought";
    }
    public static final String getCityRankingList(){
        return HOST_PGROUTER+"/v1/castelet/getRankList";
    }
    public static final String getDealHallList(){
        return HOST_PGROUTER+"/v1/castelet/getTradingFloor";
    }
    public static final String publishCoupon(){
        // Publishing a coupon goes through the /v1/redpack group, while the coupon lists, details
        // and validation below use /v1/coupon.
        return HOST_PGROUTER+"/v1/redpack/publishCoupon";
    }
    public static final String getCouPonPublishList(){
        return HOST_PGROUTER+"/v1/coupon/publishList";
    }

    public static final String getCouPonReceivedList(){
        return HOST_PGROUTER+"/v1/coupon/receivedList";
    }

    public static final String getPublishCouPonDetail(){
        return HOST_PGROUTER+"/v1/coupon/publishDetail";
    }
    public static final String validateCoupon(){
        return HOST_PGROUTER+"/v1/coupon/validateCoupon";
    }
    public static final String getMyReceivedDetail(){
        return HOST_PGROUTER+"/v1/coupon/receivedDetail";
    }
    public static final String getLuckyOneById(){
        return HOST_PGROUTER+"/v1/draw/getById";
    }
    public static final String getUserMessageBaseNum(){
        // The user message methods share /v1/userMessage. The read actions below use addSubRecord
        // for all messages and redMessage for one.
        return HOST_PGROUTER+"/v1/userMessage/getBaseNum";
    }

    public static final String getUserMessageList(){
        return HOST_PGROUTER+"/v1/userMessage/getList";
    }
    //全部朕已阅
    public static final String readAllFollowRecoder(){
        return HOST_PGROUTER+"/v1/userMessage/addSubRecord";
    }
    //朕已阅
    public static final String readMessage(){
        return HOST_PGROUTER+"/v1/userMessage/redMessage";
    }
    public static final String getPrice(){
        // getPrice, buyInsurance and getList share the /v1/bh prefix. The name getList is this
        // group's only list getter and does not refer to any other list.
        return HOST_PGROUTER+"/v1/bh/getPrice";
    }
    public static final String buyInsurance(){
        return HOST_PGROUTER+"/v1/bh/buyInsurance";
    }
    public static final String getList(){
        return HOST_PGROUTER+"/v1/bh/getList";
    }
    //商户列表数据
    public static final String getZaoShangList(){
        // From here to deleteGoods, except queryCurrntInfo, paths are appended to HOST_BASE and
        // start with /investment, so reassigning HOST_PGROUTER leaves them unchanged.
        return HOST_BASE+"/investment/investment/queryInvestment";
    }
    public static final String queryComment(){
        // Comments, browsing history, sharing, intention and collection for merchants all use the
        // invecomm subgroup. Saving and updating merchant records use the investment subgroup.
        return HOST_BASE+"/investment/invecomm/queryInvestComment";
    }
    public static final String addMerchantsInfo(){
        return HOST_BASE+"/investment/investment/save";
    }
    public static String queryMenu(){
        return HOST_BASE+"/investment/menu/queryMenu";
    }
    public static final String addMerchantsLiveMessage(){
        return HOST_BASE+"/investment/invecomm/save";
    }
    public static final String CollectionMerchants(){
        return HOST_BASE+"/investment/invecomm/connect";
    }
    public static final String updateMerchantsInfo(){
        return  HOST_BASE+"/investment/investment/update";
    }
    public static final String addMerchantsHistory(){
        return HOST_BASE+"/investment/invecomm/saveBrowse";
    }
    public static final String reportMerchants(){
        return HOST_BASE+"/investment/investment/report";
    }
    public static final String shareMerchants(){
        return HOST_BASE+"/investment/invecomm/saveShare";
    }
    public static final String updateXCmoney(){
        return  HOST_BASE+"/investment/investment/upateMoney";
    }
    public static final String addIntention(){
        return HOST_BASE+"/investment/invecomm/saveIntention";
    }
    public static final String merchantSeeHistory(){
        return HOST_BASE+"/investment/invecomm/getHistory";
    }
    public static final String checkMall(){
        // checkMall, applyStore and updateStore share one store subgroup under HOST_BASE and
        // differ only in the check, save and update segments.
        return HOST_BASE+"/investment/taobaoMall/checkMall";
    }
    public static final String applyStore(){
        return  HOST_BASE+"/investment/taobaoMall/save";
    }
    public static final String updateStore(){
        return HOST_BASE+"/investment/taobaoMall/update";
    }
    public static final String getTaoBaoProduct(){
        // The goods methods share one subgroup under HOST_BASE and differ only in the action
        // segment: fetch, save, up, top, query, off and delete.
        return HOST_BASE+"/investment/taobao/getTaobaoProduct";
    }
    public static final String saveGoods(){
        return HOST_BASE+"/investment/taobao/saveGoods";
    }
    public static final String upGoods(){
        return HOST_BASE+"/investment/taobao/upGoods";
    }
    public static final String topGoods(){
        return HOST_BASE+"/investment/taobao/topGoods";
    }
    public static final String queryCurrntInfo(){
        // This is a complete hard-coded address, so it ignores both base hosts and must be edited
        // here if the host moves.
        return "http://app.redpacket.example/app/common/v1/appInfo";
    }
    public static final String queryGoodsDetail(){
        return HOST_BASE+"/investment/taobao/queryGoods";
    }
    public static final String offGoods(){
        return HOST_BASE+"/investment/taobao/offGoods";
    }
    public static final String deleteGoods(){
        return HOST_BASE+"/investment/taobao/deleteGoods";
    }
    public static final String copy_link(){
        // This returns the same literal as the COPY_LINK constant, written out separately.
        return "http://app.redpacket.example/explain/copy_link.html";
    }
    public static final String zhanzhuUrl(){
        // This is a fixed address on a separate host with its query string built in. It uses
        // neither base host, so its parameters change only by editing this literal.
        return "http://shop.sponsor.example/app/index.php?i=8&c=entry&m=ewei_shopv2&do=mobile&r=diypage&id=16";
    }
    public static final String getRainExplain(){
        return "http://app.redpacket.example/red/activity.html";
    }
    public static String getWalletShouyiUrl(){
        // The wallet profit address is on its own host and path prefix. getWalletCurrent and
        // getWalletDetail instead append to HOST_PGROUTER.
        return "http://account.redpacket.example/app-profit/v1/profit/wallet";
    }
}
