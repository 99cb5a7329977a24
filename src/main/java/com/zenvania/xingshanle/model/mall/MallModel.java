/*
 * Builds form-parameter maps for the mall's catalogue, cart, order, payment and logistics
 * endpoints. Each map is posted through the shared RequestManager singleton with its own integer
 * request code. Replies come back to the single httpListener field, whose onSucceed switches on
 * that code to choose the bean class the JSON is parsed into, then hands the result to
 * mLoadPVListener.onLoadComplete. Failures are parsed into HttpErrorModel and delivered through
 * the same callback, so the listener tells results apart by their type. Catalogue calls send the
 * stored app token, cart and order calls send the user token, and createOrder sends both.
 */
package com.zenvania.xingshanle.model.mall;

import android.content.Context;

import com.zenvania.xingshanle.bean.common.HttpSuccessfulModel;
import com.zenvania.xingshanle.bean.mall.MallAddSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallAllGoodsStatuListBean;
import com.zenvania.xingshanle.bean.mall.MallClassifyBean;
import com.zenvania.xingshanle.bean.mall.MallConfirmBean;
import com.zenvania.xingshanle.bean.mall.MallCreateOrderBean;
import com.zenvania.xingshanle.bean.mall.MallDelSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallFiltrateBean;
import com.zenvania.xingshanle.bean.mall.MallInfoBean;
import com.zenvania.xingshanle.bean.mall.MallListsBean;
import com.zenvania.xingshanle.bean.mall.MallLogisticsBean;
import com.zenvania.xingshanle.bean.mall.MallLogisticsInfoBean;
import com.zenvania.xingshanle.bean.mall.MallOrderDetailsBean;
import com.zenvania.xingshanle.bean.mall.MallPayBean;
import com.zenvania.xingshanle.bean.mall.MallProduceorderBean;
import com.zenvania.xingshanle.bean.mall.MallReSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallShopCartGoodsListsBean;
import com.zenvania.xingshanle.bean.mall.ShopGoodsFree;
import com.zenvania.xingshanle.bean.manage.BillingBean;
import com.zenvania.xingshanle.bean.manage.ShopGoodBean;
import com.zenvania.xingshanle.common.HttpListener;
import com.zenvania.xingshanle.common.RequestManager;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.socks.library.KLog;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MallModel {
    /**
     * Receives every parsed success result and every error model from httpListener; only the
     * two-argument constructor sets it.
     */
    private ILoadPVListener mLoadPVListener;
    /**
     * Used both to read the stored tokens and as the context passed to each RequestManager post.
     */
    private Context mContext;

    /**
     * Stores both the context and the listener; use this constructor when replies must reach a
     * listener.
     */
    public MallModel(Context context, ILoadPVListener mLoadPVListener) {
        this.mContext = context;
        this.mLoadPVListener = mLoadPVListener;
    }
    /**
     * Keeps only the context and leaves mLoadPVListener null, while both onSucceed and onFailed
     * call that listener to deliver their results.
     */
    public MallModel(Context context) {
        this.mContext = context;

    }
    /**
     * Reads the app token through the four-argument PreferencesUtil.get overload with an
     * empty-string default; the cast assumes the stored value is a String.
     */
    private String getAppToken(Context context) {
        return (String) PreferencesUtil.get(context, "APPTOKEN", "APPTOKEN", "");
    }
    /**
     * Reads the user token through the three-argument get overload; when nothing is stored, the
     * empty default is put into the map as the parameter value rather than left out.
     */
    private String getUserToken(Context context) {
        return (String) PreferencesUtil.get(context, "usertoken", "");
    }
    //专业商城之商品分类
    public void getLists(String cate_id){
        // Request code 5000 must match the case in onSucceed that parses MallListsBean; changing
        // either side alone sends the reply to the wrong bean, or to the default branch, which
        // drops it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id",cate_id);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shopcategory/lists",5000,httpListener,true,false,true);
    }
    //专业商城之商品更多折扣
    public void getInfos(String id,String chatype){
        // The id and chatype strings are forwarded unchanged, and code 5001 makes the reply parse
        // as MallInfoBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("chatype",chatype);
        params.put("id",id);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopgoods/info", 5001,httpListener,true,true,false);
    }
    //商城首页之父子分类
    public void classify(String cate_id,String field){
        // Code 5002 routes the reply to MallClassifyBean; cate_id and field are forwarded as
        // given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id",cate_id);
        params.put("field",field);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/Shopcategory/info", 5002,httpListener,true,true,false);
    }
    //商城首页之点击筛选获取相应的等级列表
    public void getLists(String cate_id, String keys, String order, String field,int limit,int p){
        // Overloads the one-argument getLists with filter, sort and paging parameters and a
        // different endpoint, and uses code 50021, so its reply parses as ShopGoodBean rather than
        // MallListsBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id",cate_id);
        params.put("keys",keys);
        params.put("order",order);
        params.put("field",field);
        // limit and p arrive as ints and are turned into strings here, e.g. limit 10 and p 2
        // become "10" and "2"; shoplist instead receives them already as strings.
        params.put("limit",String.valueOf(limit));
        params.put("p",String.valueOf(p));
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shopgoods/lists",50021,httpListener,true,false,false);
    }
    //专业商城之商品详情
    public void detail(String mCoding,String mChaType){
        // Code 5023 is the one case whose reply is not parsed into a bean: onSucceed passes the
        // raw JSON string to the listener, which must parse it itself.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("coding",mCoding);
        params.put("chatype",mChaType);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shopgoods/detail",5023,httpListener,true,true,false);
    }
    //确认收货
    public void receive(String address_id,String ids){
        // Sends the user token under the bracketed key usertoken[usertoken], as every cart and
        // order call does, and no app token; the reply arrives as HttpSuccessModel under code
        // 5026.
        Map<String, String> params = new HashMap<String, String>();
        params.put("address_id", address_id);
        params.put("ids",ids);
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shoporder/receive", 5026,httpListener,true,true,false);
    }
    //商城模块的获取父分类获取子级分类ID
    public void getChildrenId(String cate_id){
        // Code 5003 yields a generic HttpSuccessModel, the same class several other codes produce,
        // so its reply cannot be recognised by class alone.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id",cate_id);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/Shopcategory/getChildrenId", 5003,httpListener,true,true,false);
    }
    //商城模块的查询物流信息
    public void query(String express_id,String express_no){
        // Uses code 1025, outside the 5000 range, and delivers a MallLogisticsInfoBean for the
        // given express_id and express_no pair.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("express_id",express_id);
        params.put("express_no",express_no);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/express/query", 1025,httpListener,true,true,false);
    }
    /**
     * Sends nothing but the app token; code 1032 delivers a MallLogisticsBean.
     */
    public void elists(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/express/lists", 1032,httpListener,true,true,false);
    }
    /**
     * Code 5005 parses to HttpSuccessModel, the same class as getfield's 5006, so a screen issuing
     * both gets two results of one type.
     */
    public void getLaveNums(String id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("id",id);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopgoods/lave_nums", 5005,httpListener,true,true,false);
    }
    /**
     * Forwards id and field unchanged under code 5006.
     */
    public void getfield(String id,String field){
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("id",id);
        params.put("field",field);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopgoods/getfield", 5006,httpListener,true,true,false);
    }
    /**
     * Puts all eleven order fields into the map exactly as passed, with no checks. It then adds
     * both tokens, making it the only call here that sends the app token and the user token
     * together.
     */
    public void createOrder(String goods_items ,String order_type ,
                            String store_id ,String real_name ,
                            String mobile ,String province_id ,
                            String city_id ,String area_id ,
                            String address ,String zip_code ,String
                                    user_note){
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_items", goods_items);
        params.put("order_type", order_type);
        params.put("store_id", store_id);
        params.put("real_name", real_name);
        params.put("mobile", mobile);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("address", address);
        params.put("zip_code", zip_code);
        params.put("user_note", user_note);
        params.put("apptoken", getAppToken(mContext));
        params.put("usertoken[usertoken]", getUserToken(mContext));
        // Code 6001 delivers MallCreateOrderBean, distinct from the MallProduceorderBean of
        // shopcartlist (5018) and the HttpSuccessModel of orderAdd (5019).
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/ShopOrder/create", 6001,httpListener,true,true,false);

    }
    /**
     * Code 5008 is the one case that parses into HttpSuccessfulModel rather than HttpSuccessModel.
     */
    public void upview(String id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("id",id);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopgoods/upview", 5008,httpListener,true,true,false);
    }
    /**
     * Sends only the app token; code 5009 parses the reply as MallFiltrateBean.
     */
    public void mOrder(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopgoods/order", 5009,httpListener,true,false,true);
    }
    /**
     * Takes quantity as an int and converts it, e.g. 3 becomes "3", while innum and renum take it
     * as a String already; the reply under code 5010 is HttpSuccessModel.
     */
    public void incart(String goods_id,int quantity){
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("goods_id", goods_id);
        params.put("quantity", String.valueOf(quantity));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopcart/incart", 5010,httpListener,true,true,true);
    }
    /**
     * Code 5011 gives MallAddSuccessBean. Codes here do not follow declaration order: renum,
     * declared after format, uses 5012, and format uses 5013.
     */
    public void innum(String goods_id,String quantity){
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("goods_id", goods_id);
        params.put("quantity",quantity);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopcart/innum", 5011,httpListener,true,false,false);
    }
    /**
     * Sends nothing but the user token and gets HttpSuccessModel back under 5013.
     */
    public void format(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopcart/format", 5013,httpListener,true,true,false);
    }
    /**
     * Same parameters as innum but a different endpoint and code; 5012 parses to
     * MallReSuccessBean.
     */
    public void renum( String goods_id,String quantity){
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopcart/renum", 5012,httpListener,true,false,false);
    }
    /**
     * Code 5014 returns MallShopCartGoodsListsBean; shopcartlist, whose name differs only by the
     * trailing s, posts to the order produceorder endpoint instead.
     */
    public void shopcartlists( ){
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopcart/lists", 5014,httpListener,true,true,false);
    }
    /**
     * ids is sent as one string, so joining several cart ids with whatever separator the endpoint
     * accepts is the caller's job; code 5015 parses to MallDelSuccessBean.
     */
    public void removes(String ids ){
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids",ids);
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shopcart/remove", 5015,httpListener,true,true,false);
    }
    /**
     * Unlike removes, posts a single order_id to the order endpoint under code 5016, whose reply
     * is a plain HttpSuccessModel.
     */
    public void remove(String order_id  ){
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id",order_id);
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://api.mall.example/shoporder/remove", 5016,httpListener,true,true,false);
    }
    //商城模块免费专区
    public void getFreeLists(String cate_id, String keys, String order, String field,int limit,int p){

        // Same six parameters and int-to-string conversion as the filtered getLists, posted to the
        // free goods endpoint; code 50023 parses to ShopGoodsFree.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id",cate_id);
        params.put("keys",keys);
        params.put("order",order);
        params.put("field",field);
        params.put("limit",String.valueOf(limit));
        params.put("p",String.valueOf(p));
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shopgoods/free",50023,httpListener,true,false,false);
    }
    //商城订单列表
    public void shoplist(String status, String type, String p,String limit){

        // Paging values arrive as strings and are forwarded untouched; code 5017 gives
        // MallAllGoodsStatuListBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("status",status);
        params.put("type",type);
        params.put("p",p);
        params.put("limit",limit);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shoporder/lists",5017,httpListener,true,true,false);
    }

    public void shopcartlist(String ids ){
        // Despite its cart-like name, posts the selected ids to the order produceorder endpoint
        // under code 5018, returning MallProduceorderBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("ids",ids);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shoporder/produceorder",5018,httpListener,true,true,false);
    }

    ///用户账户余额计费
    public void billing(String gdid ){
        // Code 5025 parses to BillingBean, a bean from the manage package rather than the mall
        // one.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("gdid",gdid);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/member/billing",5025,httpListener,true,true,false);
    }

    ///添加订单
    public void orderAdd(String ids ,String address_id ,String store_order ){
        // ids, address_id and store_order are forwarded as given; code 5019 returns
        // HttpSuccessModel.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("ids",ids);
        params.put("address_id",address_id);
        params.put("store_order",store_order);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shoporder/add",5019,httpListener,true,true,false);
    }

    ///确认订单
    public void confirm(String order_ids ){
        // order_ids travels as a single string; the reply under 5020 is MallConfirmBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("order_ids",order_ids);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shoporder/confirm",5020,httpListener,true,true,false);
    }
    ///支付选择列表
    public void paymentopt(){
        // Only the user token is sent; code 5021 returns MallPayBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shoporder/paymentopt",5021 ,httpListener,true,true,false);
    }
    ///订单详情
    public void details(String id  ){
        // Code 5022 parses to MallOrderDetailsBean; detail, a similarly named method, fetches
        // goods detail under 5023 as a raw string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("id",id);
        RequestManager.getRequestInstance().sendPost(mContext,  params,"https://api.mall.example/shoporder/details",5022,httpListener,true,true,false);
    }
    /**
     * Shared by every request in this class; the request code each method passes to sendPost is
     * the only link between a request and the parser chosen for its reply.
     */
    HttpListener<JSONObject >  httpListener=new HttpListener<JSONObject>(){
        @Override
        public void onSucceed(int what,Response<JSONObject> response){
            // Turns the JSONObject body back into text because both ParseJsonUtils.getBean and the
            // logger take a string.
            String jsonStr = response.get().toString();
            // 返回字符串
            KLog.i("jsonStr",jsonStr);
            // Logs the same body a second time, this time formatted as JSON.
            KLog.json("jsonStr",jsonStr);

            // Each case parses with a fixed bean class and forwards it. Eight codes (5003, 5005,
            // 5006, 5010, 5013, 5016, 5019, 5026) share HttpSuccessModel, so a listener that
            // issues more than one of them cannot tell those replies apart by type.
            switch (what) {
                case 5000://专业商城之商品分类
                    MallListsBean mallListsBean= ParseJsonUtils.getBean(jsonStr,MallListsBean.class);
                    mLoadPVListener.onLoadComplete(mallListsBean);
                    break;
                case 5001://专业商城之商品更多折扣
                    MallInfoBean mallInfoBean= ParseJsonUtils.getBean(jsonStr,MallInfoBean.class);
                    mLoadPVListener.onLoadComplete(mallInfoBean);
                    break;
                case 5002://商城首页之父子分类
                    MallClassifyBean mallClassifyBean=ParseJsonUtils.getBean(jsonStr,MallClassifyBean.class);
                    mLoadPVListener.onLoadComplete(mallClassifyBean);
                    break;
                case 5003:////商城模块的获取父分类获取子级分类ID
                    HttpSuccessModel ChildrenId=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(ChildrenId);
                    break;////产品详情中的商品详情中点击获取商品区域以及相应的库存信息
                case 5005:
                    HttpSuccessModel lave_nums=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(lave_nums);
                    break;
                case 5006:
                    HttpSuccessModel getfield=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(getfield);
                    break;////商城模块商品的浏览次数以及加上浏览次数
                case 5008:
                    HttpSuccessfulModel upview=ParseJsonUtils.getBean(jsonStr,HttpSuccessfulModel.class);
                    mLoadPVListener.onLoadComplete(upview);
                    break;//专业商城之点击筛选获取相应的等级列表
                case 5009:
                    MallFiltrateBean mOrder=ParseJsonUtils.getBean(jsonStr,MallFiltrateBean.class);
                    mLoadPVListener.onLoadComplete(mOrder);
                    break;//专业商城之加入购物车
                case 5010:
                    HttpSuccessModel incart=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(incart);
                    break;//专业商城之加入购物车
                case 5011:
                    MallAddSuccessBean innum=ParseJsonUtils.getBean(jsonStr,MallAddSuccessBean.class);
                    mLoadPVListener.onLoadComplete(innum);
                    break;
                case 5012:
                    MallReSuccessBean renum=ParseJsonUtils.getBean(jsonStr,MallReSuccessBean.class);
                    mLoadPVListener.onLoadComplete(renum);
                    break;//购物车加入更换属性
                case 5013:
                    HttpSuccessModel format=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(format);
                    break;//购物车列表
                case 5014:
                    MallShopCartGoodsListsBean shopCartLists=ParseJsonUtils.getBean(jsonStr,MallShopCartGoodsListsBean.class);
                    mLoadPVListener.onLoadComplete(shopCartLists);
                    break;//购物车列表移除
                case 5015:
                    MallDelSuccessBean removes=ParseJsonUtils.getBean(jsonStr,MallDelSuccessBean.class);
                    mLoadPVListener.onLoadComplete(removes);
                    break;
                case 5016:
                    HttpSuccessModel remove=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(remove);
                    break;//商城订单列表
                case 5017:
                    MallAllGoodsStatuListBean mallAllGoodsStatuListBean=ParseJsonUtils.getBean(jsonStr,MallAllGoodsStatuListBean.class);
                    mLoadPVListener.onLoadComplete(mallAllGoodsStatuListBean);
                    break;////生成订单
                case 5018:
                    MallProduceorderBean mallProduceorderBean=ParseJsonUtils.getBean(jsonStr,MallProduceorderBean.class);
                    mLoadPVListener.onLoadComplete(mallProduceorderBean);
                    break;/////添加订单
                case 5019:
                    HttpSuccessModel orderAdd=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(orderAdd);
                    break;
                case 5020:
                    MallConfirmBean mallConfirmBean=ParseJsonUtils.getBean(jsonStr,MallConfirmBean.class);
                    mLoadPVListener.onLoadComplete(mallConfirmBean);
                    break;///支付选择列表
                case 5021:
                    MallPayBean mallPayBean=ParseJsonUtils.getBean(jsonStr,MallPayBean.class);
                    mLoadPVListener.onLoadComplete(mallPayBean);
                    break;///订单详情
                case 5022:
                    MallOrderDetailsBean mallOrderDetailsBean=ParseJsonUtils.getBean(jsonStr,MallOrderDetailsBean.class);
                    mLoadPVListener.onLoadComplete(mallOrderDetailsBean);
                    break;//专业商城之商品详情
                case 5023:
                    // The only branch that forwards the unparsed JSON string instead of a bean.
                    mLoadPVListener.onLoadComplete(jsonStr);
                    break;////账户余额计费
                case 5025:
                    BillingBean billingBean=ParseJsonUtils.getBean(jsonStr,BillingBean.class);
                    mLoadPVListener.onLoadComplete(billingBean);
                    break;////确认收货
                case 5026:
                    HttpSuccessModel successModel=ParseJsonUtils.getBean(jsonStr,HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(successModel);
                    break;////商城模块中点击货物跳转
                case 50021:
                    ShopGoodBean shopGoodBean=ParseJsonUtils.getBean(jsonStr,ShopGoodBean.class);
                    mLoadPVListener.onLoadComplete(shopGoodBean);
                    break;////商城模块获取物流信息
                case 1025:
                    MallLogisticsInfoBean mallLogisticsInfoBean=ParseJsonUtils.getBean(jsonStr,MallLogisticsInfoBean.class);
                    mLoadPVListener.onLoadComplete(mallLogisticsInfoBean);
                    break;
                //获取物流信息列表
                case 1032:
                    MallLogisticsBean mallLogisticsBean=ParseJsonUtils.getBean(jsonStr,MallLogisticsBean.class);
                    mLoadPVListener.onLoadComplete(mallLogisticsBean);
                    break;
                case 6001:
                    MallCreateOrderBean mallCreateOrderBean=ParseJsonUtils.getBean(jsonStr,MallCreateOrderBean.class);
                    mLoadPVListener.onLoadComplete(mallCreateOrderBean);
                    break;////商城模块中点击免费货物跳转

                case 50023:
                    ShopGoodsFree shopGoodsFree=ParseJsonUtils.getBean(jsonStr,ShopGoodsFree.class);
                    mLoadPVListener.onLoadComplete(shopGoodsFree);
                    break;
                // A code with no case is logged above but never reaches the listener.
                default:
                    break;
            }
        }
        @Override
        public void onFailed(int  what,String error) {
            // Ignores what, so an error from any request arrives as the same kind of object and
            // the listener cannot tell which call failed.
            KLog.i("jsonStr",error);
            KLog.json("jsonStr",error);
            // Parses the error text as JSON into HttpErrorModel and sends it through the same
            // onLoadComplete used for successes.
            HttpErrorModel errorModel=ParseJsonUtils.getBean(error,HttpErrorModel.class);
            mLoadPVListener.onLoadComplete(errorModel);
        }
    };
}
