/*
 * Holds PMMInterfacesClientFacade values in a concurrent map and an insertion-ordered set of
 * listeners. The Web API counts as enabled only when the map holds at least one facade and every
 * facade's client is open. Each time a client opens, the connection handler rechecks that state
 * and calls onWebApiEnabled on every listener. destroy closes every client, warns about leftover
 * listeners and empties the set. destroy and the open callback lock on the same instance, so
 * listeners are never notified while the set is being cleared.
 */
package com.draratro.playmemories.mobile.webapi.manager;

import com.draratro.mexi.orb.client.ConnectionHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class WebApiManager {
    /**
     * A raw map whose values are cast to PMMInterfacesClientFacade wherever they are read.
     */
    public final ConcurrentHashMap mClients;
    public final LinkedHashSet<IWebApiManagerListener> mListeners;
    public final WebApiManager$2 mURLConnectionProvider;
    public final ConnectionHandler mConnectionHandler = new ConnectionHandler() {

        @Override
        public final void onClose(OrbClient orbClient) {
            // A close only traces the event, so listeners get no call when a client closes.
            Objects.toString(orbClient);
            RealmFlowFactory.trimTag("ORB");
        }

        @Override
        public final void onOpen(OrbClient orbClient) {
            synchronized (WebApiManager.this) {
                Objects.toString(orbClient);
                RealmFlowFactory.trimTag("ORB");
                // One client opening is not enough, because listeners hear nothing until every
                // client in the map is open.
                if (WebApiManager.this.isEnabled()) {
                    Iterator<IWebApiManagerListener> it = WebApiManager.this.mListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onWebApiEnabled();
                    }
                }
            }
        }
    };

    public WebApiManager() {
        this.mClients = new ConcurrentHashMap();
        this.mListeners = new LinkedHashSet<>();
        this.mURLConnectionProvider = new WebApiManager$2();
        StringsKt__AppendableKt.debug();
    }

    public final synchronized void destroy() {
        RealmFlowFactory.trimTag("WebAPIManager");
        Iterator it = this.mClients.values().iterator();
        while (it.hasNext()) {
            ((PMMInterfacesClientFacade) it.next()).mWebApiClient.close();
        }
        // The warnings are skipped when the only listener's string contains WiFiActivity, or when
        // AdbAssert.isTrue returns true for whether the set is empty.
        if ((this.mListeners.size() != 1 || !this.mListeners.toArray()[0].toString().contains("WiFiActivity")) && !AdbAssert.isTrue(this.mListeners.isEmpty())) {
            Iterator<IWebApiManagerListener> it2 = this.mListeners.iterator();
            while (it2.hasNext()) {
                IWebApiManagerListener next = it2.next();
                if (!next.toString().contains("WiFiActivity")) {
                    next.toString();
                    StringsKt__AppendableKt.warning();
                }
            }
        }
        this.mListeners.clear();
    }

    public final boolean isEnabled() {
        // An empty map returns false, so a manager with no clients never counts as enabled.
        if (!(!this.mClients.isEmpty()) || !(!this.mClients.values().isEmpty())) {
            return false;
        }
        Iterator it = this.mClients.values().iterator();
        do {
            if (!it.hasNext()) {
                return true;
            }
        } while (((PMMInterfacesClientFacade) it.next()).mWebApiClient.isOpen());
        return false;
    }
}
