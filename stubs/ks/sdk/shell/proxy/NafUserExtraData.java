// Naf SDK shell replacement: the role data the game reports, handed to the channel.
package ks.sdk.shell.proxy;

public class NafUserExtraData {
    private int dataType;
    private int serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int professionId;
    private String profession;
    private int power;
    private int vip;
    private String roleGender;
    private int payTotal;
    private int remainCoinNum;
    private int partyId;
    private String partyName;
    private int partyRoleId;
    private String partyRoleName;
    private long roleCreateTime;
    private String banlance;
    private String friendShip;
    private long roleLevelUpTime;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVip() {
        return vip;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public void setPayTotal(int payTotal) {
        this.payTotal = payTotal;
    }

    public void setRemainCoinNum(int remainCoinNum) {
        this.remainCoinNum = remainCoinNum;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyRoleId(int partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public String getBanlance() {
        return banlance;
    }

    public void setFriendShip(String friendShip) {
        this.friendShip = friendShip;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }
}
