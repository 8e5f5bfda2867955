/*
 * Singleton that holds the current role snapshot and talks to the NafCommonSdk proxy for
 * Connector. InitSdk registers a listener whose callbacks drive everything asynchronous: initSuc
 * sets mIsInitFinish, which login, logout and switchAccount check before posting their SDK calls
 * to the main thread, and the login, logout and exit callbacks report back to Unity through
 * Connector. The Unity-facing setters parse string arguments into the role fields, and four of
 * them immediately submit a NafUserExtraData built from those fields by createUserPrams, with data
 * type 1 for server choice, 2 for role creation, 3 for entering the game and 4 for level-up. Login
 * and the logout callback reset the role fields to the same defaults.
 */
package com.zalvovia.sdkconnector;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import ks.sdk.common.utils.misc.GsonUtil;
import ks.sdk.shell.callback.INafsdkListener;
import ks.sdk.shell.proxy.NafCommonSdk;
import ks.sdk.shell.proxy.NafPayParams;
import ks.sdk.shell.proxy.NafUserExtraData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdk {
    private static GameSdk instance = null;
    public static final String TAG = "SDK";

    /**
     * Set true only by initSuc and false by initFailed; it gates login, logout, switchAccount and
     * ShowUserCenter.
     */
    public boolean mIsInitFinish = false;
    /**
     * SDK user id from the last successful login; cleared on login failure and on logout.
     */
    public String userId = "";

    //角色存储数据
    public int severid=1;
    /**
     * These role fields are the snapshot createUserPrams reads; their defaults match what login
     * and onLogout restore, except unionname, which starts null and is reset to nil.
     */
    public String severname="nil";
    public String roleid="1";
    public String rolename="1";
    public int rolelevel=1;
    public int rolepow=1;
    public int viplevel=0;
    public int paytotal=0;
    public int zuanshi=0;
    public int jinbi=0;
    public int unionid=0;
    public String unionname;
    /**
     * Sent only with data type 2 and type 4 respectively, each divided by 1000 in createUserPrams.
     */
    public int creatroletime;
    public int roleleveluptime;
    public GameSdk() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls still get one
     * object.
     */
    public static synchronized GameSdk getInstance() {
        if (instance == null) {
                instance = new GameSdk();
        }
        return instance;
    }
 //////////////////////////////////////////////////////////////////////////
    //游戏数据传入
    //////////////////////////////////////////////////////////////////////////
    public void UintyToAndroidChoiceSever(String Severid,String Severname){
        // Integer.valueOf throws NumberFormatException on null or non-numeric input, and then
        // severname is not changed and nothing is submitted, because the rest of the method never
        // runs.
        severid=Integer.valueOf(Severid);
        severname=Severname;
        // Data type 1: the submitted snapshot has the new server plus whatever role fields are
        // already stored.
        NafCommonSdk.getInstance().nafSubmitData(UnityPlayer.currentActivity,createUserPrams(1));
    }
    public void UintyToAndroidCreatRole(String Roleid,String CreatRoleTime){
        roleid=Roleid;
        // creatroletime is uploaded only under type 2, which is the type this submission uses.
        creatroletime=Integer.valueOf(CreatRoleTime);
        NafCommonSdk.getInstance().nafSubmitData(UnityPlayer.currentActivity,createUserPrams(2));

    }
    public void UnityToAndroidEnterGame(String Rolename,  String Rolelevel, String Rolepow,
                                        String Viplevel, String Paytotal, String Zuanshi,
                                        String Jinbi,  String Unionid, String Unionname,String guid){
        // Fields are parsed in order; if a later value such as Jinbi is not numeric, the fields
        // assigned before it keep their new values and nothing is submitted.
        rolename=Rolename;
        rolelevel=Integer.valueOf(Rolelevel);
        rolepow=Integer.valueOf(Rolepow);
        viplevel=Integer.valueOf(Viplevel);
        paytotal=Integer.valueOf(Paytotal);
        zuanshi=Integer.valueOf(Zuanshi);
        jinbi=Integer.valueOf(Jinbi);
        unionid=Integer.valueOf(Unionid);
        unionname=Unionname;
        // roleid comes from guid here, so the CreatRole id is replaced before the type 3
        // submission.
        roleid=guid;
        NafCommonSdk.getInstance().nafSubmitData(UnityPlayer.currentActivity,createUserPrams(3));
    }
    public void UnityToAndroidLevelUp(String Rolelevel,String levelupTime){
        rolelevel=Integer.valueOf(Rolelevel);
        // Type 4 is the only submission that carries roleleveluptime.
        roleleveluptime=Integer.valueOf(levelupTime);
        NafCommonSdk.getInstance().nafSubmitData(UnityPlayer.currentActivity,createUserPrams(4));

    }
    public void UnityToAndroidJinBi(String JinBi){
        jinbi=Integer.valueOf(JinBi);
    }
    public void UnityToAndroidZuanShi(String ZuanShi, String realpay){
        zuanshi=Integer.valueOf(ZuanShi);
        // realpay replaces paytotal rather than being added to it.
        paytotal=Integer.valueOf(realpay);
    }
    public void UnityToAndroidVipLevel(String vip){
        viplevel=Integer.valueOf(vip);
    }

    //////////////////////////////////////////////////////////////////////////
    // SDK初始化
    //////////////////////////////////////////////////////////////////////////
    public void Init() {
        // InitSdk is posted to the main looper like login, whichever thread Unity calls from.
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                InitSdk();
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////
    //mysdk的相关配置
    /////////////////////////////////////////////////////////////////////////
    public void InitSdk() {

        // Until the listener registered here gets initSuc, login, logout and switchAccount return
        // without doing anything.
        NafCommonSdk.getInstance().nafInit(UnityPlayer.currentActivity, new INafsdkListener() {

            @Override
            public void initSuc(String s) {
                // Init always reports to the Launcher as a success with no update: isSuccess 1,
                // needUpdate 0, isForce 0.
                HashMap<String, String> paramDict = new HashMap<String, String>();
                paramDict.put("isSuccess", "1");
                paramDict.put("needUpdate", "0");
                paramDict.put("isForce", "0");
                // 发送检查结果
                Connector.unity3dSendMessageToLauncher("CBCheckUpdateFinish", paramDict);
                // The flag is set only here, after the Launcher message; from this point the gated
                // calls go through.
                mIsInitFinish=true;
                Log.e(TAG, "收到回调初始化成功: " + s);

            }
            @Override
            public void initFailed(String s) {
                // The gated calls stay disabled, and nothing is sent to Unity, so the Launcher
                // gets no CBCheckUpdateFinish on failure.
                mIsInitFinish=false;
                Log.e(TAG, "收到回调初始化失败: " + s);
            }
            @Override
            public void onLoginSuc(String data) {
                //登录成功回调函数
                try {
                    // getString throws JSONException if any of the eight keys is missing; the
                    // catch then skips both the userId update and the Unity message, so a partly
                    // filled result is never sent.
                    JSONObject jsonObject = new JSONObject(data);
                    String cur_uid = jsonObject.getString("userId");
                    String new_sign = jsonObject.getString("new_sign");
                    String timestamp = jsonObject.getString("timestamp");
                    String cp_ext = jsonObject.getString("cp_ext");
                    String guid = jsonObject.getString("guid");
                    String channelId = jsonObject.getString("channelId");
                    String channelVersion = jsonObject.getString("channelVersion");
                    String packageId = jsonObject.getString("packageId");

                    userId = cur_uid;

                    HashMap<String, String> paramDict = new HashMap<String, String>();
                    paramDict.put("SdkAccountID", cur_uid);
                    paramDict.put("new_sign", new_sign);
                    paramDict.put("timestamp", timestamp);
                    paramDict.put("cp_ext", cp_ext);
                    paramDict.put("guid", guid);
                    paramDict.put("channelId", channelId);
                    paramDict.put("channelVersion", channelVersion);
                    paramDict.put("packageId", packageId);
                    // SdkID is always 7 here, and the SDK user id is sent under the key
                    // SdkAccountID rather than userId.
                    paramDict.put("SdkID", "7");
                    Connector.unity3dSendMessageToMain("GetSdkLoginSuccess", paramDict);
                    Log.e(TAG, "收到回调登陆成功 ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginFailed(String s) {
                // Only clears userId; Unity is not told about the failure.
                Log.e(TAG,"登陆失败");
                // 登陆失败回调函数
                userId="";
            }

            @Override
            public void onLogout(boolean shouldRelogin) {
                // 登出回调函数
                Log.e(TAG, "收到回调登出 " + shouldRelogin);
                // Resets all role state to the same defaults login uses, so stale role data is not
                // reported for the next account.
                userId = "";
                severid = 1;
                severname = "nil";
                roleid = "1";
                rolename = "1";
                rolelevel = 1;
                rolepow = 1;
                viplevel = 0;
                paytotal = 0;
                zuanshi = 0;
                jinbi = 0;
                unionid = 0;
                unionname = "nil";
                creatroletime = (int) System.currentTimeMillis() / 100;
                roleleveluptime = (int) System.currentTimeMillis() / 100;

                // Unity hears of the logout only when the SDK asks for a relogin; CBDidLogout then
                // carries an empty parameter string.
                if (shouldRelogin) {
                    Connector.unity3dSendMessageToMain("CBDidLogout", null);
                } else {
                    Log.e(TAG, "收到回调登出LogOut " + shouldRelogin);
                }
            }

            @Override
            public void onPaySuc(String s) {
                //支付成功的回调函数

            }

            @Override
            public void onPayFail(String s) {
                //支付失败的回调函数
            }

            @Override
            public void onExit() {
                Log.e(TAG, "收到回调退出游戏 ");
                // The null map becomes an empty parameter string for CBExit.
                Connector.unity3dSendMessageToMain("CBExit", null);
            }

            @Override
            public void onResult(int i, String s) {
                //未使用

            }


        });

    }


    //////////////////////////////////////////////////////////////////////////mysdk
    // 登陆
    //////////////////////////////////////////////////////////////////////////////
    public void login() {
        // Without a finished init the call is dropped with no callback, so the game gets no login
        // result at all.
        if(mIsInitFinish)
        {
            // The role snapshot is cleared before the new login so that a previous role's data is
            // not submitted for the next account.
            severid=1;
            severname="nil";
            roleid="1";
            rolename="1";
            rolelevel=1;
            rolepow=1;
            viplevel=0;
            paytotal=0;
            zuanshi=0;
            jinbi=0;
            unionid=0;
            unionname="nil";
            creatroletime=(int)System.currentTimeMillis()/100;
            roleleveluptime=(int)System.currentTimeMillis()/100;
            // nafLogin is posted to the main looper so it runs on the UI thread whichever thread
            // called login; the result comes back through onLoginSuc or onLoginFailed.
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NafCommonSdk.getInstance().nafLogin(UnityPlayer.currentActivity);
                }
            });
        }
    }
    //////////////////////////////////////////////////////////////////////////mysdk
    // 登出
    //////////////////////////////////////////////////////////////////////////////
    public void logout() {
        // Same init gate as login; the boolean passed to nafLogout is false both here and in
        // switchAccount.
        if(mIsInitFinish)
        {
           Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NafCommonSdk.getInstance().nafLogout(UnityPlayer.currentActivity,false);
                }
            });
        }
    }
    //////////////////////////////////////////////////////////////////////////mysdk
    // 切换账号
    //////////////////////////////////////////////////////////////////////////////
    public void switchAccount(){
        if(mIsInitFinish)
        {
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Account switching is the same logout call that logout() makes.
                    NafCommonSdk.getInstance().nafLogout(UnityPlayer.currentActivity,false);
                }
            });
        }
    }
    //////////////////////////////////////////////////////////////////////////mysdk
    // 用户中心
    //////////////////////////////////////////////////////////////////////////////
    public void ShowUserCenter() {
        if(mIsInitFinish)
        {
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
    //////////////////////////////////////////////////////////////////////////
    // 判断是否已登录成功
    //////////////////////////////////////////////////////////////////////////////
    public boolean IsLogin() {
        if(mIsInitFinish)
        {
            return userId.length() > 0;
        }
        return false;

    }
    //////////////////////////////////////////////////////////////////////////mysdk
    // 支付
    //////////////////////////////////////////////////////////////////////////////
    public void Pay(String orderId, String productName, int productPrice, String priductDse, String userParam1, String userParam2) {

        // userParam2 is a pipe-separated string with at least nine fields: role id, level, name,
        // server id, server name, vip, union name, diamonds, product id; split takes a regex, so
        // the bar is escaped. Too few fields throw ArrayIndexOutOfBoundsException, and a
        // non-numeric level, server id or diamond count throws NumberFormatException, both before
        // any SDK call.
        String[] strinfo=userParam2.split("\\|");
        Log.d(TAG,"StringInfo:"+strinfo.toString());
        // These locals shadow the fields of the same name, so Pay never updates the stored role
        // snapshot.
        String roleid=strinfo[0];
        Integer rolelevel=Integer.valueOf(strinfo[1]);
        String rolename=strinfo[2];
        Integer severid=Integer.valueOf(strinfo[3]);
        // A server id of 0 is sent as 1; e.g. r9|12|name|0|S1|3|G|0|p6 gives severid 1, and its
        // diamond count of 0 likewise becomes 1 below.
        if(severid==0)
            severid=1;
        String severname=strinfo[4];
        String viplevel=strinfo[5];
        String unionname=strinfo[6];
        Integer zuanshi=Integer.valueOf(strinfo[7]);
        String productid=strinfo[8];
        if(zuanshi==0)
            zuanshi=1;
        Log.d(TAG, "roleid:..." + roleid);
        Log.d(TAG, "rolelevel:..." + rolelevel);
        Log.d(TAG, "rolename:..." + rolename);
        Log.d(TAG,"severid:..."+severid);
        Log.d(TAG,"severname:..."+severname);
        Log.d(TAG,"viplevel:..."+viplevel);
        Log.d(TAG,"unionname:..."+unionname);
        Log.d(TAG,"zuanshi:..."+zuanshi);
        Log.d(TAG,"PayOriderID:..."+orderId);
        Log.d(TAG,"PayParama:"+userParam2);
        Log.d(TAG,"PayUserParam1:"+userParam1);
        NafPayParams nafPayParams = new NafPayParams();
        //由游戏方传值的字段
        nafPayParams.setBuyNum(1);//购买数量
        nafPayParams.setCallBackUrl(userParam1);//回调地址
        // The game's order id is sent both as the extension and as the order id.
        nafPayParams.setExtension(orderId);
        nafPayParams.setOrderId(orderId);//游戏方生成的一个订单号
        nafPayParams.setPartyName(unionname);//当前工会名
        // The truncated int price from Connector is sent as both unit price and total price, which
        // agree because buy number is 1.
        nafPayParams.setPer_price(productPrice);//单价
        nafPayParams.setProductDesc(priductDse);//商品描述
        nafPayParams.setProductId(productid);//商品ID
        nafPayParams.setProductName("钻石");//商品名称
        nafPayParams.setRatio(10);//物品与货币兑换比例
        nafPayParams.setRemainCoinNum(zuanshi);//当前剩余钻石数量
        nafPayParams.setRoleId(roleid);//角色ID
        nafPayParams.setRoleLevel(rolelevel);//角色等级
        nafPayParams.setRoleName(rolename);//角色名
        nafPayParams.setServerId(severid);//服务器ID
        nafPayParams.setServerName(severname);//服务器名
        nafPayParams.setTime(System.currentTimeMillis());//时间戳
        nafPayParams.setTotalPrice(productPrice);//充值总金额
        nafPayParams.setVip(viplevel);//vip等级
        // Serialized only for the debug log; nafPay receives the nafPayParams object itself.
        String gostr = GsonUtil.GsonToString(nafPayParams);
        Log.d(TAG, "支付参数：" + gostr);
        NafCommonSdk.getInstance().nafPay(UnityPlayer.currentActivity,nafPayParams);
    }
    //////////////////////////////////////////////////////////////////////////mysdk
    // 退出
    //////////////////////////////////////////////////////////////////////////////
    public void ExitSDK() {
        // Posted to the main looper like login, so the log line below runs before nafExit does.
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                NafCommonSdk.getInstance().nafExit(UnityPlayer.currentActivity);
            }
        });
        Log.d(TAG,"ExitSDK...");
    }

    public void RestartGame() {

    }
    /**
     * Builds the snapshot for nafSubmitData from the current fields; gamedatatype is the report
     * kind (1 server, 2 create role, 3 enter game, 4 level up) and also decides which timestamp is
     * attached.
     */
    public NafUserExtraData createUserPrams(int gamedatatype){

        NafUserExtraData nafUserExtraData=new NafUserExtraData();
        nafUserExtraData.setDataType(gamedatatype);
        nafUserExtraData.setServerId(severid);
        nafUserExtraData.setServerName(severname);
        nafUserExtraData.setRoleId(roleid);
        nafUserExtraData.setRoleName(rolename);
        nafUserExtraData.setRoleLevel(rolelevel);
        // Profession, gender and party role are fixed values, not taken from the game.
        nafUserExtraData.setProfessionId(2);
        nafUserExtraData.setProfession("无");
        nafUserExtraData.setPower(rolepow);
        nafUserExtraData.setVip(viplevel);
        nafUserExtraData.setRoleGender("男");
        nafUserExtraData.setPayTotal(paytotal);
        nafUserExtraData.setRemainCoinNum(zuanshi);
        nafUserExtraData.setPartyId(unionid);
        nafUserExtraData.setPartyName(unionname);
        nafUserExtraData.setPartyRoleId(1);
        nafUserExtraData.setPartyRoleName("无");
        // 创建角色
        if (gamedatatype==2){
            // Integer division drops the remainder; e.g. 1234567 is sent as 1234.
            nafUserExtraData.setRoleCreateTime(creatroletime/1000);
        }
        //————————————————————————————————————————
        //每次角色信息变化都上传一遍
        //货币余额
        JSONArray balancelist=new JSONArray();
        // The balance JSON is rebuilt on every report; e.g. zuanshi 30 and jinbi 500 give two
        // entries, balanceid 1 with count 30 and balanceid 2 with count 500, with the counts
        // stored as strings.
        JSONObject blObject01=new JSONObject();
        JSONObject blObject02=new JSONObject();
        try {
            blObject01.put("balanceid","1");blObject01.put("balancename","钻石");blObject01.put("balancenum",String.valueOf(zuanshi));
            blObject02.put("balanceid","2");blObject02.put("balancename","金币");blObject02.put("balancenum",String.valueOf(jinbi));
        }catch (JSONException e){
            e.printStackTrace();
        }
        // put returns the array, so both objects are appended in order, diamonds first.
        balancelist.put(blObject01).put(blObject02);
        nafUserExtraData.setBanlance(balancelist.toString());
       //好友关系

        JSONArray friendlist=new JSONArray();
        JSONObject frObject01=new JSONObject();
        JSONObject frObject02=new JSONObject();
        try {
            frObject01.put("roleid","150");frObject01.put("intimacy","100");frObject01.put("nexusid","1");frObject01.put("nexusname","夫妻");
            frObject02.put("roleid","151");frObject02.put("intimacy","2");frObject02.put("nexusid","6");frObject02.put("nexusname","师兄弟");
        }catch (JSONException e){
            e.printStackTrace();
        }
        friendlist.put(frObject01).put(frObject02);
        nafUserExtraData.setFriendShip("无");
        // 角色升级
        if (gamedatatype==4){
            // The level-up time is attached only for type 4, and is divided by 1000 in the same
            // way.
            nafUserExtraData.setRoleLevelUpTime(roleleveluptime/1000);
        }


        // The Gson string is only logged; the object itself is returned for nafSubmitData.
        String gostr = GsonUtil.GsonToString(nafUserExtraData);
        Log.d(TAG,"上报参数:"+gostr);
        return nafUserExtraData;
    }


}
