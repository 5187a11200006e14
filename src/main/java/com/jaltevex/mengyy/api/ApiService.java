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

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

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
    z<SpotDetailEntity> fetchPlatformSpot(@Body ac requestBody);

    /**
     * 景点详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/getViewSpot")
    z<SpotDetailEntity> fetchViewSpot(@Body ac requestBody);


    /**
     * 获取热点活动分类列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listType")
    z<BaseEntity<List<HotSpotTypeEntity>>> listSpotTypes(@Body ac requestBody);


    /**
     * 获取热点活动标签汇总列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/tagList")
    z<BaseEntity<List<HotSpotTypeEntity>>> listSpotTags(@Body ac requestBody);


    /**
     * 获取城市省
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("area/list")
    z<BaseEntity<List<CityAreaEntity>>> listCityAreas(@Body ac requestBody);


    /**
     * 玩法数据列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("playways/list")
    z<BaseEntity<List<PlayWayEntity>>> listPlayWays(@Body ac requestBody);


    /**
     * 玩法数据详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("playways/get")
    z<PlayWayDetailEntity> getPlayWayDetail(@Body ac requestBody);


    /**
     * 活动模板列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listCover")
    z<BaseEntity<List<ActTempletEntity>>> listActTemplates(@Body ac requestBody);


    /**
     * 发布活动/修改
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/pub")
    z<IntResultEntity> publishAct(@Body ac requestBody);


    /**
     * 活动报名
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/signUp")
    z<BooleanResultEntity> signUpAct(@Body ac requestBody);


    /**
     * 微信快捷登录
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/wechat/login")
    z<UserInfoEntity> loginWithWechat(@Body ac requestBody);


    /**
     * 微信快捷注册和绑定
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/wechat/bind")
    z<UserInfoEntity> bindWechat(@Body ac requestBody);


    /**
     * 绑定微信
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/bind/wechat")
    z<BooleanResultEntity> bindUserWechat(@Body ac requestBody);


    /**
     * 添加好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/add")
    z<AddFriendResultEntity> addFriend(@Body ac requestBody);


    /**
     * 系统消息列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/listMessage")
    z<BaseEntity<List<SystemMsgEntity>>> listSystemMessages(@Body ac requestBody);


    /**
     * 系统消息状态更新
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/updateState")
    z<BooleanResultEntity> updateMessageState(@Body ac requestBody);


    /**
     * 推送消息已读
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/pushUpdateRead")
    z<BooleanResultEntity> pushMessageReadUpdate(@Body ac requestBody);


    /**
     * 添加意见反馈
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/feedback/add")
    z<BooleanResultEntity> addFeedback(@Body ac requestBody);


    /**
     * 添加投诉举报
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/addComplaint")
    z<IntResultEntity> addComplaint(@Body ac requestBody);


    /**
     * 学校列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("kids/listSchool")
    z<BaseEntity<List<SchoolInfoEntity>>> listSchools(@Body ac requestBody);


    /**
     * 添加宝宝
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("kids/addBaby")
    z<IntResultEntity> addBaby(@Body ac requestBody);


    /**
     * 相册列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/listAlbum")
    z<BaseEntity<List<AlbumEntity>>> listAlbums(@Body ac requestBody);


    /**
     * 添加相册
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/addAlbum")
    z<IntResultEntity> addAlbum(@Body ac requestBody);


    /**
     * 删除相册
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/delAlbum")
    z<BooleanResultEntity> deleteAlbum(@Body ac requestBody);


    /**
     * 群公告列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/notice/list")
    z<BaseEntity<List<GNoticiesEntity>>> listGroupNotices(@Body ac requestBody);


    /**
     * 群聊信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/group")
    z<GroupInfoEntity> getGroupInfo(@Body ac requestBody);


    /**
     * 首页banner栏列表
     */
    @GET("front/home/banners")
    z<BaseEntity<List<BannerEntity>>> listHomeBanners();


    /**
     * 数据字典列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("system/listDicInfo")
    z<BaseEntity<List<DataDictionaryEntity>>> listDataDictionary(@Body ac requestBody);


    /**
     * 修改圈子内用户信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/user/update")
    z<BooleanResultEntity> updateCircleUser(@Body ac requestBody);


    /**
     * 创建支付订单
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/create")
    z<CreateOrderEntity> createPayOrder(@Body ac requestBody);


    /**
     * 创建支付参数
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/create")
    z<PayParmsEntity> createPayParams(@Body ac requestBody);


    /**
     * 门票列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/list")
    z<BaseEntity<List<TicketTypeEntity>>> listTicketTypes(@Body ac requestBody);


    /**
     * 订单列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/list")
    z<BaseEntity<List<OrderListEntity>>> listPayOrders(@Body ac requestBody);


    /**
     * 订单详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/get")
    z<OrderDetailEntity> getPayOrderDetail(@Body ac requestBody);


    /**
     * 生成门票订单
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/order/create")
    z<OrderTicketEntity> createTicketOrder(@Body ac requestBody);


    /**
     * 获取门票注意事项
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/user/notes")
    z<TicketNoticeResultEntity> getTicketNotes(@Body ac requestBody);


    /**
     * 订单取消
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/order/cancel")
    z<BooleanResultEntity> cancelPayOrder(@Body ac requestBody);


    /**
     * 门票订单详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("order/ticket/get")
    z<PayOrderEntity> getOrderTicket(@Body ac requestBody);


    /**
     * 退款详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/refund/get")
    z<OrderRefundEntity> getRefundDetail(@Body ac requestBody);


    /**
     * 门票订单退款
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/order/refund")
    z<RefundResultEntity> refundTicketOrder(@Body ac requestBody);


    /**
     * 门票可预约日期
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/date/list")
    z<BaseEntity<List<String>>> listTicketDates(@Body ac requestBody);


    /**
     * 发送门票短信
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("ticket/sms/send")
    z<IntResultEntity> sendTicketSms(@Body ac requestBody);


    /**
     * 商家详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/get")
    z<BusinessInfoEntity> getShopInfo(@Body ac requestBody);


    /**
     * 商家-》商品详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/goods/get")
    z<BusinessActDetailEntity> getShopGoodsDetail(@Body ac requestBody);


    /**
     * 商家-》商品列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/goods/list")
    z<BaseEntity<List<BusinessActListEntity>>> listShopGoods(@Body ac requestBody);


    /**
     * 商家-》门票列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/ticket/list")
    z<BaseEntity<List<BusinessTicketEntity>>> listShopTickets(@Body ac requestBody);


    /**
     * 商家-》创建订单
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/order/create")
    z<LongResultEntity> createShopOrder(@Body ac requestBody);


    /**
     * 商家-》我的商品列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/myGoodsList")
    z<BaseEntity<List<BusinessMyActEntity>>> listMyShopGoods(@Body ac requestBody);


    /**
     * 商家-》订单条码
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/order/code")
    z<BusinessOrderCodeEntity> getShopOrderCode(@Body ac requestBody);


    /**
     * 商家-》扫码核销
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/scanCode")
    z<StringResultEntity> scanShopCode(@Body ac requestBody);


    /**
     * 商家-》用户票券场次列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("shop/act/times")
    z<BaseEntity<List<BusinessUserTicketEntity>>> listShopUserTickets(@Body ac requestBody);


    /**
     * 活动评论
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("comment/list")
    z<BaseEntity<List<ActCommentEntity>>> listActComments(@Body ac requestBody);


    /**
     * 订单评论
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("order/comment")
    z<BooleanResultEntity> submitOrderComment(@Body ac requestBody);


    /**
     * 代金券列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/coupon/list")
    z<BaseEntity<List<CouponCouponEntity>>> listCoupons(@Body ac requestBody);


    /**
     * 搜索用户
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/find")
    z<SearchFriendEntity> searchFriend(@Body ac requestBody);


    /**
     * 通讯录列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/addresslist")
    z<BaseEntity<List<InviteContractEntity>>> listContacts(@Body ac requestBody);


    /**
     * 群组用户列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/list")
    z<BaseEntity<List<GroupUserEntity>>> listGroupUsers(@Body ac requestBody);


    /**
     * 新的朋友列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/listNew")
    z<BaseEntity<List<NewFriendEntity>>> listNewFriends(@Body ac requestBody);


    /**
     * 获取同班同学
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("kids/getSameClass")
    z<BaseEntity<List<ClassUserEntity>>> listSameClassUsers(@Body ac requestBody);


    /**
     * 扫描二维码加好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/scanQrCode")
    z<UserInfoEntity> scanFriendQrCode(@Body ac requestBody);


    /**
     * 更新好友备注
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/remark")
    z<BooleanResultEntity> updateFriendRemark(@Body ac requestBody);


    /**
     * 确认添加好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/confirm")
    z<BooleanResultEntity> confirmFriend(@Body ac requestBody);


    /**
     * 删除好友令牌
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/token/delete")
    z<BooleanResultEntity> deleteFriendToken(@Body ac requestBody);


    /**
     * 退出群聊
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/exitGroup")
    z<BooleanResultEntity> exitGroup(@Body ac requestBody);


    /**
     * 单独设置是否免打扰
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/disturb")
    z<BooleanResultEntity> setUserDisturb(@Body ac requestBody);


    /**
     * 单独设置是否置顶
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/top")
    z<BooleanResultEntity> setUserTop(@Body ac requestBody);


    /**
     * 修改群昵称
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/user/nickName")
    z<BooleanResultEntity> setUserNickName(@Body ac requestBody);


    /**
     * 更新群公告
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/groupNotice")
    z<BooleanResultEntity> updateGroupNotice(@Body ac requestBody);


    /**
     * 邀请好友
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("friend/invite")
    z<BooleanResultEntity> inviteFriend(@Body ac requestBody);


    /**
     * 生成分享内容
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/share/create")
    z<ShareInfoEntity> createShare(@Body ac requestBody);


    /**
     * 更新分享
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/share/update")
    z<BooleanResultEntity> updateShare(@Body ac requestBody);


    /**
     * 生成邀请信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/invite/create")
    z<InviteShareEntity> createInvite(@Body ac requestBody);


    /**
     * 更新邀请
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/invite/update")
    z<BooleanResultEntity> updateInvite(@Body ac requestBody);


    /**
     * 邀请列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/inviteList")
    z<BaseEntity<List<InviteListEntity>>> listInvites(@Body ac requestBody);


    /**
     * 邀请订单列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/inviteOrder")
    z<BaseEntity<List<InviteOrderEntity>>> listInviteOrders(@Body ac requestBody);


    /**
     * 小圈子成员列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/user/list")
    z<BaseEntity<List<CircleMemberEntity>>> listCircleMembers(@Body ac requestBody);


    /**
     * 获取圈子类型提示
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/type/get")
    z<CircleTipEntity> getCircleType(@Body ac requestBody);


    /**
     * 创建班级
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/class/create")
    z<IntResultEntity> createCircleClass(@Body ac requestBody);


    /**
     * 小圈子信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/get")
    z<CircleInfoEntity> getCircleInfo(@Body ac requestBody);


    /**
     * 退出圈子
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("coterie/quit")
    z<BooleanResultEntity> quitCircle(@Body ac requestBody);


    /**
     * 获取IM登录签名
     */
    @GET("im/user/getSign")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<IMLoginParamsEntity> getImSign();


    /**
     * 手机号+验证码登录
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/smsLogin")
    z<UserInfoEntity> loginWithSms(@Body ac requestBody);


    /**
     * 代金券记录列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/ticket/list")
    z<BaseEntity<List<CouponTicketEntity>>> listCouponTickets(@Body ac requestBody);


    /**
     * 使用代金券
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/ticket/use")
    z<LongResultEntity> useCouponTicket(@Body ac requestBody);


    /**
     * 代金券记录详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("card/ticket/get")
    z<CouponTicketEntity> getCouponTicket(@Body ac requestBody);


    /**
     * 获取关于我们
     */
    @GET("front/about")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<ConnectInfoEntity> getAboutInfo();


    /**
     * 用户详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/get")
    z<UserInfoEntity> getUserInfo(@Body ac requestBody);


    /**
     * 版本更新
     */
    @GET("front/version")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<VersionInfoEntity> getVersionInfo();


    /**
     * 修改用户信息
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("user/updateInfo")
    z<BooleanResultEntity> updateUserInfo(@Body ac requestBody);


    /**
     * 获取用户扩展信息
     */
    @GET("user/getExt")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<UserExtEntity> getUserExt();


    /**
     * 获取用户奖励列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/listReward")
    z<BaseEntity<List<WalletDetailEntity>>> listRewards(@Body ac requestBody);


    /**
     * 获取余额
     */
    @GET("pay/getAccount")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<WalletMoneyEntity> getAccountMoney();


    /**
     * 获取提现记录
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/listBill")
    z<BaseEntity<List<WithdrawHistoryEntity>>> listBills(@Body ac requestBody);


    /**
     * 获取搜索记录
     */
    @GET("home/mysearch")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<SearchHistoryEntity> getSearchHistory();


    /**
     * 提现申请
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/withdrawCash")
    z<WithdrawResultEntity> withdrawCash(@Body ac requestBody);


    /**
     * 获取热点活动二级分类列表
     */
    @GET("act/secondType")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<HotSpotTypeEntity>>> listSecondSpotTypes();


    /**
     * 提现结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("pay/getCashInState")
    z<WithdrawResultEntity> getWithdrawState(@Body ac requestBody);


    /**
     * 是否绑定微信
     */
    @GET("user/isBindWechat")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BooleanResultEntity> isWechatBound();


    /**
     * 发送注册验证码
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("front/sendRegSMS")
    z<SMSCodeEntity> sendRegisterSms(@Body ac requestBody);


    /**
     * 所有系统消息已读
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("im/updateAllState")
    z<BooleanResultEntity> updateAllMessageState();


    /**
     * 获取sts令牌
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("file/token")
    z<STSTokenEntity> getFileToken(@Body ac requestBody);


    /**
     * 开放城市列表
     */
    @GET("act/listOpenCity")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<OpenCityEntity>>> listOpenCities();


    /**
     * 首页搜索
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/search")
    z<BaseEntity<List<SearchResultEntity>>> searchHome(@Body ac requestBody);


    /**
     * 获取宝宝列表
     */
    @GET("kids/getBabies")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<BabyInfoEntity>>> listBabies();


    /**
     * 首页选择
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/select")
    z<BooleanResultEntity> selectHome(@Body ac requestBody);


    /**
     * 获取红点提示
     */
    @GET("im/getTips")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<RedPointEntity>>> listRedPoints();


    /**
     * 发现列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("find/home")
    z<FindDataSetEntity> getFindHome(@Body ac requestBody);


    /**
     * 获取最新消息
     */
    @GET("im/lastMessage")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<LastMessageEntity> getLastMessage();


    /**
     * 首页商品列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("goods/list")
    z<BaseEntity<List<HomeActivityEntity>>> listHomeGoods(@Body ac requestBody);


    /**
     * 好友列表
     */
    @GET("friend/list")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<ConnectionEntity>>> listFriends();


    /**
     * 首页活动
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/index")
    z<BaseEntity<List<HomeActivityEntity>>> listHomeIndex(@Body ac requestBody);


    /**
     * 群组列表
     */
    @GET("im/listGroup")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<GroupListEntity>>> listGroups();


    /**
     * 同城活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/city/list")
    z<BaseEntity<List<CityActEntity>>> listCityActs(@Body ac requestBody);


    /**
     * 宝宝班级列表
     */
    @GET("kids/listClass")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<BabyClassEntity>>> listBabyClasses();


    /**
     * 同城活动详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/city/get")
    z<CityActDetailEntity> getCityActDetail(@Body ac requestBody);


    /**
     * 我的邀请信息
     */
    @GET("user/myInvite")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<InviteInfoEntity> getMyInvite();


    /**
     * 首页景点列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("home/spot")
    z<BaseEntity<List<HomeActivityEntity>>> listHomeSpots(@Body ac requestBody);


    /**
     * 我的圈子列表
     */
    @GET("coterie/list")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<CircleListEntity>>> listCircles();


    /**
     * 官方活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/official")
    z<BaseEntity<List<HomeActivityEntity>>> listOfficialActs(@Body ac requestBody);


    /**
     * 支付渠道列表
     */
    @GET("pay/channels")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<PayMethodEntity>>> listPayChannels();


    /**
     * 报名列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/signList")
    z<BaseEntity<List<JoinMenberEntity>>> listSignedMembers(@Body ac requestBody);


    /**
     * 订单红点
     */
    @GET("order/getTips")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    z<BaseEntity<List<OrderRedPointEntity>>> listOrderRedPoints();


    /**
     * 活动详情
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/get")
    z<ActDetailEntity> getActDetail(@Body ac requestBody);


    /**
     * 商家信息
     */
    @GET("shop/myInfo")
    z<BusinessMyInfoEntity> getMyShopInfo();


    /**
     * 是否存在同一时间的活动
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/existSameTime")
    z<ActSameTimeEntity> checkSameTimeAct(@Body ac requestBody);


    /**
     * 管理员活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/user/adminPubList")
    z<BaseEntity<List<UserActivityEntity>>> listAdminPublishedActs(@Body ac requestBody);


    /**
     * 成员活动列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/user/joinList")
    z<BaseEntity<List<UserActivityEntity>>> listJoinedActs(@Body ac requestBody);


    /**
     * 获取该城市热门推荐
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listCityHot")
    z<BaseEntity<List<RecommendSpotEntity>>> listCityHotSpots(@Body ac requestBody);


    /**
     * 景点列表
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("act/listViewSpot")
    z<BaseEntity<List<HotSpotEntity>>> listViewSpots(@Body ac requestBody);
}
