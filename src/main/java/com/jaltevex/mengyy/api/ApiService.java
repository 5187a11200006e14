package com.jaltevex.mengyy.api;

import com.jaltevex.mengyy.module.bean.ActCommentEntity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;
import com.jaltevex.mengyy.module.bean.AddFriendResultEntity;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.module.bean.BabyClassEntity;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.BaseEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.BusinessActDetailEntity;
import com.jaltevex.mengyy.module.bean.BusinessActListEntity;
import com.jaltevex.mengyy.module.bean.BusinessInfoEntity;
import com.jaltevex.mengyy.module.bean.BusinessMyActEntity;
import com.jaltevex.mengyy.module.bean.BusinessMyInfoEntity;
import com.jaltevex.mengyy.module.bean.BusinessOrderCodeEntity;
import com.jaltevex.mengyy.module.bean.BusinessTicketEntity;
import com.jaltevex.mengyy.module.bean.BusinessUserTicketEntity;
import com.jaltevex.mengyy.module.bean.CircleInfoEntity;
import com.jaltevex.mengyy.module.bean.CircleListEntity;
import com.jaltevex.mengyy.module.bean.CircleMemberEntity;
import com.jaltevex.mengyy.module.bean.CircleTipEntity;
import com.jaltevex.mengyy.module.bean.CityActDetailEntity;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.ClassUserEntity;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.module.bean.ConnectionEntity;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;
import com.jaltevex.mengyy.module.bean.CouponTicketEntity;
import com.jaltevex.mengyy.module.bean.CreateOrderEntity;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;
import com.jaltevex.mengyy.module.bean.FindDataSetEntity;
import com.jaltevex.mengyy.module.bean.GNoticiesEntity;
import com.jaltevex.mengyy.module.bean.GroupInfoEntity;
import com.jaltevex.mengyy.module.bean.GroupListEntity;
import com.jaltevex.mengyy.module.bean.GroupUserEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.module.bean.IMLoginParamsEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.module.bean.InviteInfoEntity;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;
import com.jaltevex.mengyy.module.bean.InviteShareEntity;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;
import com.jaltevex.mengyy.module.bean.LastMessageEntity;
import com.jaltevex.mengyy.module.bean.LongResultEntity;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.module.bean.OrderDetailEntity;
import com.jaltevex.mengyy.module.bean.OrderListEntity;
import com.jaltevex.mengyy.module.bean.OrderRedPointEntity;
import com.jaltevex.mengyy.module.bean.OrderRefundEntity;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;
import com.jaltevex.mengyy.module.bean.PayOrderEntity;
import com.jaltevex.mengyy.module.bean.PayParmsEntity;
import com.jaltevex.mengyy.module.bean.PlayWayDetailEntity;
import com.jaltevex.mengyy.module.bean.PlayWayEntity;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.module.bean.RedPointEntity;
import com.jaltevex.mengyy.module.bean.RefundResultEntity;
import com.jaltevex.mengyy.module.bean.SMSCodeEntity;
import com.jaltevex.mengyy.module.bean.STSTokenEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.module.bean.SearchFriendEntity;
import com.jaltevex.mengyy.module.bean.SearchHistoryEntity;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.module.bean.SpotDetailEntity;
import com.jaltevex.mengyy.module.bean.StringResultEntity;
import com.jaltevex.mengyy.module.bean.SystemMsgEntity;
import com.jaltevex.mengyy.module.bean.TicketNoticeResultEntity;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;
import com.jaltevex.mengyy.module.bean.UserExtEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;
import com.jaltevex.mengyy.module.bean.WalletDetailEntity;
import com.jaltevex.mengyy.module.bean.WalletMoneyEntity;
import com.jaltevex.mengyy.module.bean.WithdrawHistoryEntity;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * retrofit服务接口
 */
public interface ApiService {


    /**
     * 平台景点详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/getPlatformSpot")
    Observable<SpotDetailEntity> querySpotDetail(@Body RequestBody requestBody);

    /**
     * 景点详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/getViewSpot")
    Observable<SpotDetailEntity> getSpotDetail(@Body RequestBody requestBody);


    /**
     * 获取热点活动分类列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listType")
    Observable<BaseEntity<List<HotSpotTypeEntity>>> getHotSpotTypes(@Body RequestBody requestBody);


    /**
     * 获取热点活动标签汇总列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/tagList")
    Observable<BaseEntity<List<HotSpotTypeEntity>>> listSpotTags(@Body RequestBody requestBody);


    /**
     * 获取城市省
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("area/list")
    Observable<BaseEntity<List<CityAreaEntity>>> getCityAreas(@Body RequestBody requestBody);


    /**
     * 玩法数据列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("playways/list")
    Observable<BaseEntity<List<PlayWayEntity>>> getPlayWays(@Body RequestBody requestBody);


    /**
     * 玩法数据详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("playways/get")
    Observable<PlayWayDetailEntity> getPlayWayDetail(@Body RequestBody requestBody);


    /**
     * 活动模板列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listCover")
    Observable<BaseEntity<List<ActTempletEntity>>> actTemplets(@Body RequestBody requestBody);


    /**
     * 发布活动/修改
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/pub")
    Observable<IntResultEntity> publishAct(@Body RequestBody requestBody);


    /**
     * 活动报名
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/signUp")
    Observable<BooleanResultEntity> signUp(@Body RequestBody requestBody);


    /**
     * 微信快捷登录
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/wechat/login")
    Observable<UserInfoEntity> login(@Body RequestBody requestBody);


    /**
     * 微信快捷注册和绑定
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/wechat/bind")
    Observable<UserInfoEntity> bindPhone(@Body RequestBody requestBody);


    /**
     * 绑定微信
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/bind/wechat")
    Observable<BooleanResultEntity> verifyCode(@Body RequestBody requestBody);


    /**
     * 添加好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/add")
    Observable<AddFriendResultEntity> addFriend(@Body RequestBody requestBody);


    /**
     * 系统消息列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/listMessage")
    Observable<BaseEntity<List<SystemMsgEntity>>> getSystemMessages(@Body RequestBody requestBody);


    /**
     * 系统消息状态更新
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/updateState")
    Observable<BooleanResultEntity> deleteSystemMessage(@Body RequestBody requestBody);


    /**
     * 推送消息已读
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/pushUpdateRead")
    Observable<BooleanResultEntity> checkBizState(@Body RequestBody requestBody);


    /**
     * 添加意见反馈
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/feedback/add")
    Observable<BooleanResultEntity> submitFeedback(@Body RequestBody requestBody);


    /**
     * 添加投诉举报
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/addComplaint")
    Observable<IntResultEntity> submitReport(@Body RequestBody requestBody);


    /**
     * 学校列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("kids/listSchool")
    Observable<BaseEntity<List<SchoolInfoEntity>>> searchSchools(@Body RequestBody requestBody);


    /**
     * 添加宝宝
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("kids/addBaby")
    Observable<IntResultEntity> saveBabyInfo(@Body RequestBody requestBody);


    /**
     * 相册列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/listAlbum")
    Observable<BaseEntity<List<AlbumEntity>>> getAlbums(@Body RequestBody requestBody);


    /**
     * 添加相册
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/addAlbum")
    Observable<IntResultEntity> createAlbum(@Body RequestBody requestBody);


    /**
     * 删除相册
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/delAlbum")
    Observable<BooleanResultEntity> deleteAlbum(@Body RequestBody requestBody);


    /**
     * 群公告列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/notice/list")
    Observable<BaseEntity<List<GNoticiesEntity>>> getGroupNotices(@Body RequestBody requestBody);


    /**
     * 群聊信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/group")
    Observable<GroupInfoEntity> getGroupInfo(@Body RequestBody requestBody);


    /**
     * 首页banner栏列表
     */
    @GET("front/home/banners")
    Observable<BaseEntity<List<BannerEntity>>> getBanners();


    /**
     * 数据字典列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("system/listDicInfo")
    Observable<BaseEntity<List<DataDictionaryEntity>>> getDataDictionary(@Body RequestBody requestBody);


    /**
     * 修改圈子内用户信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/user/update")
    Observable<BooleanResultEntity> updateCircleNickName(@Body RequestBody requestBody);


    /**
     * 创建支付订单
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/create")
    Observable<CreateOrderEntity> createOrder(@Body RequestBody requestBody);


    /**
     * 创建支付参数
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/create")
    Observable<PayParmsEntity> getPayParams(@Body RequestBody requestBody);


    /**
     * 门票列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/list")
    Observable<BaseEntity<List<TicketTypeEntity>>> getTicketTypes(@Body RequestBody requestBody);


    /**
     * 订单列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/list")
    Observable<BaseEntity<List<OrderListEntity>>> orderList(@Body RequestBody requestBody);


    /**
     * 订单详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/get")
    Observable<OrderDetailEntity> getOrderDetail(@Body RequestBody requestBody);


    /**
     * 生成门票订单
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/order/create")
    Observable<OrderTicketEntity> orderTicket(@Body RequestBody requestBody);


    /**
     * 获取门票注意事项
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/user/notes")
    Observable<TicketNoticeResultEntity> getTicketNotice(@Body RequestBody requestBody);


    /**
     * 订单取消
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/cancel")
    Observable<BooleanResultEntity> cancelOrder(@Body RequestBody requestBody);


    /**
     * 门票订单详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("order/ticket/get")
    Observable<PayOrderEntity> getPayOrder(@Body RequestBody requestBody);


    /**
     * 退款详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/refund/get")
    Observable<OrderRefundEntity> getOrderRefund(@Body RequestBody requestBody);


    /**
     * 门票订单退款
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/order/refund")
    Observable<RefundResultEntity> applyRefund(@Body RequestBody requestBody);


    /**
     * 门票可预约日期
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/date/list")
    Observable<BaseEntity<List<String>>> getActTimes(@Body RequestBody requestBody);


    /**
     * 发送门票短信
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/sms/send")
    Observable<IntResultEntity> operateOrder(@Body RequestBody requestBody);


    /**
     * 商家详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/get")
    Observable<BusinessInfoEntity> getBusinessInfo(@Body RequestBody requestBody);


    /**
     * 商家-》商品详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/goods/get")
    Observable<BusinessActDetailEntity> getBusinessActDetail(@Body RequestBody requestBody);


    /**
     * 商家-》商品列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/goods/list")
    Observable<BaseEntity<List<BusinessActListEntity>>> getBusinessActList(@Body RequestBody requestBody);


    /**
     * 商家-》门票列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/ticket/list")
    Observable<BaseEntity<List<BusinessTicketEntity>>> getBusinessTickets(@Body RequestBody requestBody);


    /**
     * 商家-》创建订单
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/order/create")
    Observable<LongResultEntity> submitBusinessOrder(@Body RequestBody requestBody);


    /**
     * 商家-》我的商品列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/myGoodsList")
    Observable<BaseEntity<List<BusinessMyActEntity>>> getBusinessMyActs(@Body RequestBody requestBody);


    /**
     * 商家-》订单条码
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/order/code")
    Observable<BusinessOrderCodeEntity> getBusinessOrderCode(@Body RequestBody requestBody);


    /**
     * 商家-》扫码核销
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/scanCode")
    Observable<StringResultEntity> checkBusinessCode(@Body RequestBody requestBody);


    /**
     * 商家-》用户票券场次列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/act/times")
    Observable<BaseEntity<List<BusinessUserTicketEntity>>> getBusinessUserTickets(@Body RequestBody requestBody);


    /**
     * 活动评论
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("comment/list")
    Observable<BaseEntity<List<ActCommentEntity>>> getActCommentList(@Body RequestBody requestBody);


    /**
     * 订单评论
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("order/comment")
    Observable<BooleanResultEntity> submitOrderComment(@Body RequestBody requestBody);


    /**
     * 代金券列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/coupon/list")
    Observable<BaseEntity<List<CouponCouponEntity>>> getCoupons(@Body RequestBody requestBody);


    /**
     * 搜索用户
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/find")
    Observable<SearchFriendEntity> searchFriend(@Body RequestBody requestBody);


    /**
     * 通讯录列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/addresslist")
    Observable<BaseEntity<List<InviteContractEntity>>> getInviteContacts(@Body RequestBody requestBody);


    /**
     * 群组用户列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/list")
    Observable<BaseEntity<List<GroupUserEntity>>> getGroupUsers(@Body RequestBody requestBody);


    /**
     * 新的朋友列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/listNew")
    Observable<BaseEntity<List<NewFriendEntity>>> getNewFriends(@Body RequestBody requestBody);


    /**
     * 获取同班同学
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("kids/getSameClass")
    Observable<BaseEntity<List<ClassUserEntity>>> getClassUsers(@Body RequestBody requestBody);


    /**
     * 扫描二维码加好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/scanQrCode")
    Observable<UserInfoEntity> getUserByQrCode(@Body RequestBody requestBody);


    /**
     * 更新好友备注
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/remark")
    Observable<BooleanResultEntity> updateRemark(@Body RequestBody requestBody);


    /**
     * 确认添加好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/confirm")
    Observable<BooleanResultEntity> setIgnore(@Body RequestBody requestBody);


    /**
     * 删除好友令牌
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/token/delete")
    Observable<BooleanResultEntity> deleteFriend(@Body RequestBody requestBody);


    /**
     * 退出群聊
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/exitGroup")
    Observable<BooleanResultEntity> quitGroup(@Body RequestBody requestBody);


    /**
     * 单独设置是否免打扰
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/disturb")
    Observable<BooleanResultEntity> setDisturb(@Body RequestBody requestBody);


    /**
     * 单独设置是否置顶
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/top")
    Observable<BooleanResultEntity> setTop(@Body RequestBody requestBody);


    /**
     * 修改群昵称
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/nickName")
    Observable<BooleanResultEntity> updateNickName(@Body RequestBody requestBody);


    /**
     * 更新群公告
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/groupNotice")
    Observable<BooleanResultEntity> updateGroupNotice(@Body RequestBody requestBody);


    /**
     * 邀请好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/invite")
    Observable<BooleanResultEntity> checkPhone(@Body RequestBody requestBody);


    /**
     * 生成分享内容
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/share/create")
    Observable<ShareInfoEntity> getShareInfo(@Body RequestBody requestBody);


    /**
     * 更新分享
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/share/update")
    Observable<BooleanResultEntity> reportShareState(@Body RequestBody requestBody);


    /**
     * 生成邀请信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/invite/create")
    Observable<InviteShareEntity> getInviteShare(@Body RequestBody requestBody);


    /**
     * 更新邀请
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/invite/update")
    Observable<BooleanResultEntity> updateInviteState(@Body RequestBody requestBody);


    /**
     * 邀请列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/inviteList")
    Observable<BaseEntity<List<InviteListEntity>>> getInviteList(@Body RequestBody requestBody);


    /**
     * 邀请订单列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/inviteOrder")
    Observable<BaseEntity<List<InviteOrderEntity>>> getInviteOrders(@Body RequestBody requestBody);


    /**
     * 小圈子成员列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/user/list")
    Observable<BaseEntity<List<CircleMemberEntity>>> getCircleMembers(@Body RequestBody requestBody);


    /**
     * 获取圈子类型提示
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/type/get")
    Observable<CircleTipEntity> getCircleTip(@Body RequestBody requestBody);


    /**
     * 创建班级
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/class/create")
    Observable<IntResultEntity> createCircle(@Body RequestBody requestBody);


    /**
     * 小圈子信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/get")
    Observable<CircleInfoEntity> getCircleInfo(@Body RequestBody requestBody);


    /**
     * 退出圈子
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/quit")
    Observable<BooleanResultEntity> postCircleId(@Body RequestBody requestBody);


    /**
     * 获取IM登录签名
     */
    @GET("im/user/getSign")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<IMLoginParamsEntity> getImLoginParams();


    /**
     * 手机号+验证码登录
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/smsLogin")
    Observable<UserInfoEntity> loginByPhone(@Body RequestBody requestBody);


    /**
     * 代金券记录列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/ticket/list")
    Observable<BaseEntity<List<CouponTicketEntity>>> getCouponTickets(@Body RequestBody requestBody);


    /**
     * 使用代金券
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/ticket/use")
    Observable<LongResultEntity> verifyCouponTicket(@Body RequestBody requestBody);


    /**
     * 代金券记录详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/ticket/get")
    Observable<CouponTicketEntity> getCouponTicket(@Body RequestBody requestBody);


    /**
     * 获取关于我们
     */
    @GET("front/about")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<ConnectInfoEntity> getConnectInfo();


    /**
     * 用户详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/get")
    Observable<UserInfoEntity> getUserInfo(@Body RequestBody requestBody);


    /**
     * 版本更新
     */
    @GET("front/version")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<VersionInfoEntity> getVersionInfo();


    /**
     * 修改用户信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/updateInfo")
    Observable<BooleanResultEntity> updateUserInfo(@Body RequestBody requestBody);


    /**
     * 获取用户扩展信息
     */
    @GET("user/getExt")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<UserExtEntity> userExt();


    /**
     * 获取用户奖励列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/listReward")
    Observable<BaseEntity<List<WalletDetailEntity>>> getWalletDetails(@Body RequestBody requestBody);


    /**
     * 获取余额
     */
    @GET("pay/getAccount")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<WalletMoneyEntity> getWalletMoney();


    /**
     * 获取提现记录
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/listBill")
    Observable<BaseEntity<List<WithdrawHistoryEntity>>> getWithdrawHistory(@Body RequestBody requestBody);


    /**
     * 获取搜索记录
     */
    @GET("home/mysearch")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<SearchHistoryEntity> getSearchHistory();


    /**
     * 提现申请
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/withdrawCash")
    Observable<WithdrawResultEntity> withdraw(@Body RequestBody requestBody);


    /**
     * 获取热点活动二级分类列表
     */
    @GET("act/secondType")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<HotSpotTypeEntity>>> listSecondSpotTypes();


    /**
     * 提现结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/getCashInState")
    Observable<WithdrawResultEntity> getWithdrawResult(@Body RequestBody requestBody);


    /**
     * 是否绑定微信
     */
    @GET("user/isBindWechat")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BooleanResultEntity> accountStatus();


    /**
     * 发送注册验证码
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/sendRegSMS")
    Observable<SMSCodeEntity> sendSmsCode(@Body RequestBody requestBody);


    /**
     * 所有系统消息已读
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/updateAllState")
    Observable<BooleanResultEntity> clearSystemMessages();


    /**
     * 获取sts令牌
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("file/token")
    Observable<STSTokenEntity> getStsToken(@Body RequestBody requestBody);


    /**
     * 开放城市列表
     */
    @GET("act/listOpenCity")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<OpenCityEntity>>> getOpenCities();


    /**
     * 首页搜索
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/search")
    Observable<BaseEntity<List<SearchResultEntity>>> search(@Body RequestBody requestBody);


    /**
     * 获取宝宝列表
     */
    @GET("kids/getBabies")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<BabyInfoEntity>>> getBabyInfoList();


    /**
     * 首页选择
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/select")
    Observable<BooleanResultEntity> updateValue(@Body RequestBody requestBody);


    /**
     * 获取红点提示
     */
    @GET("im/getTips")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<RedPointEntity>>> getRedPoints();


    /**
     * 发现列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("find/home")
    Observable<FindDataSetEntity> getFindDataSet(@Body RequestBody requestBody);


    /**
     * 获取最新消息
     */
    @GET("im/lastMessage")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<LastMessageEntity> getLastMessage();


    /**
     * 首页商品列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("goods/list")
    Observable<BaseEntity<List<HomeActivityEntity>>> getPopupActivities(@Body RequestBody requestBody);


    /**
     * 好友列表
     */
    @GET("friend/list")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<ConnectionEntity>>> getConnections();


    /**
     * 首页活动
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/index")
    Observable<BaseEntity<List<HomeActivityEntity>>> getActivities(@Body RequestBody requestBody);


    /**
     * 群组列表
     */
    @GET("im/listGroup")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<GroupListEntity>>> getGroupList();


    /**
     * 同城活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/city/list")
    Observable<BaseEntity<List<CityActEntity>>> getCityActivities(@Body RequestBody requestBody);


    /**
     * 宝宝班级列表
     */
    @GET("kids/listClass")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<BabyClassEntity>>> getBabyClasses();


    /**
     * 同城活动详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/city/get")
    Observable<CityActDetailEntity> getCityActDetail(@Body RequestBody requestBody);


    /**
     * 我的邀请信息
     */
    @GET("user/myInvite")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<InviteInfoEntity> getInviteInfo();


    /**
     * 首页景点列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/spot")
    Observable<BaseEntity<List<HomeActivityEntity>>> getActivityPage(@Body RequestBody requestBody);


    /**
     * 我的圈子列表
     */
    @GET("coterie/list")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<CircleListEntity>>> getCircleList();


    /**
     * 官方活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/official")
    Observable<BaseEntity<List<HomeActivityEntity>>> getHomeActivities(@Body RequestBody requestBody);


    /**
     * 支付渠道列表
     */
    @GET("pay/channels")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<PayMethodEntity>>> getPayMethods();


    /**
     * 报名列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/signList")
    Observable<BaseEntity<List<JoinMenberEntity>>> getJoinMembers(@Body RequestBody requestBody);


    /**
     * 订单红点
     */
    @GET("order/getTips")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseEntity<List<OrderRedPointEntity>>> getOrderRedPoints();


    /**
     * 活动详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/get")
    Observable<ActDetailEntity> actDetail(@Body RequestBody requestBody);


    /**
     * 商家信息
     */
    @GET("shop/myInfo")
    Observable<BusinessMyInfoEntity> getBusinessMyInfo();


    /**
     * 是否存在同一时间的活动
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/existSameTime")
    Observable<ActSameTimeEntity> getActsAtSameTime(@Body RequestBody requestBody);


    /**
     * 管理员活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/user/adminPubList")
    Observable<BaseEntity<List<UserActivityEntity>>> userActivities(@Body RequestBody requestBody);


    /**
     * 成员活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/user/joinList")
    Observable<BaseEntity<List<UserActivityEntity>>> userActivitiesMore(@Body RequestBody requestBody);


    /**
     * 获取该城市热门推荐
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listCityHot")
    Observable<BaseEntity<List<RecommendSpotEntity>>> getRecommendSpots(@Body RequestBody requestBody);


    /**
     * 景点列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listViewSpot")
    Observable<BaseEntity<List<HotSpotEntity>>> getHotSpots(@Body RequestBody requestBody);
    /**
     * Called by MineDataModel.getAppConfig, which no screen reaches; no endpoint of the backend is
     * known for it, so it has no path.
     */
    Observable<BooleanResultEntity> checkState();
}
