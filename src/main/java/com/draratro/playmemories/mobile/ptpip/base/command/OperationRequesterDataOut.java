/*
 * Adds only a constructor to AbstractOperationRequester, so it handles nothing beyond the
 * operation response packet.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;

public final class OperationRequesterDataOut extends AbstractOperationRequester {
    public OperationRequesterDataOut(TcpConnection tcpConnection) {
        super(tcpConnection);
    }
}
