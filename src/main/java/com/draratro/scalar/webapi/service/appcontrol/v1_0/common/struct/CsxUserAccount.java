/*
 * Carries userName, userID, accessToken and encKey as public strings, all null until a caller sets
 * them.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class CsxUserAccount {
	public String userName;

	public String userID;

	public String accessToken;

	public String encKey;
}
