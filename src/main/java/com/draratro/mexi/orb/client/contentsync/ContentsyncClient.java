/*
 * Issues the three contentsync version 1.0 remote calls through the inherited call method and
 * turns each reply into a callback invocation. Every short public overload forwards
 * Integer.MIN_VALUE as mid to its long form. The long form rejects a null callback, packs any
 * argument into a positional JSON array, and hands call an anonymous CallbackProxy whose
 * handleResult checks the reply's length before converting it. Within handleResult, each reply
 * leads to either returnCb or handleStatus with ILLEGAL_RESPONSE, never both.
 */
package com.draratro.mexi.orb.client.contentsync;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;

import java.net.URI;

import org.json.JSONArray;

public class ContentsyncClient extends OrbClient {

    /**
     * Passes the endpoint URI straight to OrbClient; the second constructor also hands a
     * SessionContext to the superclass.
     */
    public ContentsyncClient(URI uri) {
        super(uri);
    }

    public Status actPairing(Pairing targetTv, ActPairingCallback orbCallback) {
        // Forwards Integer.MIN_VALUE as mid; the three-argument form does all the work and keeps
        // the same null-callback rule.
        return actPairing(targetTv, orbCallback, Integer.MIN_VALUE);
    }

    public Status getInterfaceInformation(GetInterfaceInformationCallback orbCallback) {
        return getInterfaceInformation(orbCallback, Integer.MIN_VALUE);
    }

    public Status notifySyncStatus(SyncStatusSource syncStatus, NotifySyncStatusCallback orbCallback) {
        return notifySyncStatus(syncStatus, orbCallback, Integer.MIN_VALUE);
    }

    public ContentsyncClient(URI uri, SessionContext context) {
        super(uri, context);
    }

    public Status actPairing(Pairing targetTv, final ActPairingCallback orbCallback, int mid) {
        // Checked before any parameters are built, so a null callback fails with
        // IllegalArgumentException and call is never reached.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The pairing target becomes the single positional parameter, so json_params is
        // [pairingJson].
        JsonUtil.put(json_params, Pairing.Converter.REF.toJson(targetTv));

        return call("actPairing", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // actPairing returns no data: only an empty, non-null result array counts as
                // success, and even one element is treated as an illegal response.
                if ((results != null) && (results.length() == 0)) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getInterfaceInformation(final GetInterfaceInformationCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // No arguments, so the parameter array stays empty.
        JSONArray json_params = new JSONArray();

        return call("getInterfaceInformation", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // Exactly one element is expected; element 0 is read as a JSON object and
                // converted to InterfaceInformation before returnCb.
                if ((results != null) && (results.length() == 1)) {
                    orbCallback.returnCb(InterfaceInformation.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status notifySyncStatus(SyncStatusSource syncStatus, final NotifySyncStatusCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The status source is sent as one object, the only positional parameter.
        JsonUtil.put(json_params, SyncStatusSource.Converter.REF.toJson(syncStatus));

        return call("notifySyncStatus", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // Unlike actPairing, this call expects one result element, converted to
                // SyncStatus, so a reply of [] is an error here rather than a success.
                if ((results != null) && (results.length() == 1)) {
                    orbCallback.returnCb(SyncStatus.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }
}
