// Stand-in for QuickSDK, which no registry serves.
package com.quicksdk.entity;

/** The role that the game sends; the stand-in keeps only the values that are read. */
public class GameRoleInfo {
	private String serverID;
	private String gameRoleID;

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerID() {
		return serverID;
	}

	/**
	 * Setters with empty bodies, such as this one, drop their value in this stub; QuickSDK's
	 * GameRoleInfo keeps it.
	 */
	public void setServerName(String serverName) {
	}

	public void setGameRoleName(String gameRoleName) {
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public String getGameRoleID() {
		return gameRoleID;
	}

	public void setGameUserLevel(String gameUserLevel) {
	}

	public void setRoleCreateTime(String roleCreateTime) {
	}

	public void setVipLevel(String vipLevel) {
	}

	public void setGameBalance(String gameBalance) {
	}

	public void setPartyName(String partyName) {
	}

	public void setPartyId(String partyId) {
	}

	public void setGameRoleGender(String gameRoleGender) {
	}

	public void setGameRolePower(String gameRolePower) {
	}

	public void setPartyRoleId(String partyRoleId) {
	}

	public void setPartyRoleName(String partyRoleName) {
	}

	public void setProfessionId(String professionId) {
	}

	public void setProfession(String profession) {
	}

	public void setFriendlist(String friendlist) {
	}
}
