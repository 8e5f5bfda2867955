// Naf SDK shell replacement: what the game pays for, handed to the channel.
package ks.sdk.shell.proxy;

public class NafPayParams {
    private int buyNum;
    private String callBackUrl;
    private String extension;
    private String orderId;
    private String partyName;
    private int per_price;
    private String productDesc;
    private String productId;
    private String productName;
    private int ratio;
    private int remainCoinNum;
    private String roleId;
    private int roleLevel;
    private String roleName;
    private int serverId;
    private String serverName;
    private long time;
    private int totalPrice;
    private String vip;
    private NafOrder nafOrder;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPer_price(int per_price) {
        this.per_price = per_price;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setRemainCoinNum(int remainCoinNum) {
        this.remainCoinNum = remainCoinNum;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setNafOrder(NafOrder nafOrder) {
        this.nafOrder = nafOrder;
    }

    public NafOrder getNafOrder() {
        return nafOrder;
    }
}
