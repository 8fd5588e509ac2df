/*
 * Declares a service call that takes a CsxUserAccount and a SetCsxUserAccountCallback, whose
 * returnCb carries no value, and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.CsxUserAccount;

public interface SetCsxUserAccount extends Service {
	public int setCsxUserAccount(CsxUserAccount csxUserAccount, SetCsxUserAccountCallback callback);
}
