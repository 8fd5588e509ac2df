/*
 * Sends each HueyGenaEvent to every registered remote listener as marshalled bytes. It uses a
 * RemoteCallbackList, which drops listeners whose hosting process dies.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

public class HueyGenaObserver {
	final static String TAG = "PlayMemoriesLib";
	private final RemoteCallbackList mGenaEventListener;

	public HueyGenaObserver() {
		super();
		this.mGenaEventListener = new RemoteCallbackList();
		return;
	}

	public void notifyListeners(HueyGenaEvent event) {
		// beginBroadcast must be paired with finishBroadcast, which is why finishBroadcast sits in
		// the finally block. The loop walks the indices from count minus one down to zero and
		// marshals the event again for each listener. A RemoteException from one listener skips
		// only that listener.
		int remaining = this.mGenaEventListener.beginBroadcast();
		try {
			while (remaining > 0) {
				int index = --remaining;
				try {
					((IHueyGenaEventListener) this.mGenaEventListener.getBroadcastItem(index)).onEvent(event.toByteArray());
				}
				catch (RemoteException e) {
					continue;
				}
			}
		} finally {
			this.mGenaEventListener.finishBroadcast();
		}
		return;
	}

	public void registerListener(IHueyGenaEventListener listener) {
		this.mGenaEventListener.register(listener);
		return;
	}

	public void unregisterListener(IHueyGenaEventListener listener) {
		this.mGenaEventListener.unregister(listener);
		return;
	}
}
