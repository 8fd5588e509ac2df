/*
 * Acts as one holder whose three Object fields change meaning with the constructor used. The
 * (Activity, BaseAdapter) form keeps a LayoutInflater in mUrl, the adapter in mFileName and a
 * HashSet of view holders in mFilePath, which destroy walks. The (HomeActivity) form keeps the
 * activity in mUrl and treats mFilePath as the current persistent dialog and mFileName as the
 * current ordinary dialog, which the two show methods swap. Each method casts the fields to what
 * its constructor stored, so destroy needs the first form and the show methods need the third.
 */
package com.draratro.playmemories.mobile.wifi.sync;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SelfTimer;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.AbstractViewHolder;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class Content {
    /**
     * Only mUrl is final; the other two start null under the (String, String) and (HomeActivity)
     * constructors.
     */
    public final Object mUrl;
    public Object mFilePath;
    public Object mFileName;

    public Content(Activity activity, BaseAdapter baseAdapter) {
        // The set starts empty, and destroy detaches whatever view holders it holds.
        this.mFilePath = new HashSet();
        StringsKt__AppendableKt.trace();
        this.mUrl = LayoutInflater.from(activity);
        this.mFileName = baseAdapter;
    }

    public Content(String url, String fileName) {
        this.mUrl = url;
        this.mFileName = fileName;
    }

    public Content(HomeActivity homeActivity) {
        this.mUrl = homeActivity;
    }

    public void destroy() {
        // For each holder: mark it destroyed and detach it from its property. A SelfTimer property
        // is also detached from the WebApiEvent, but only when getEvent is missing from that
        // event's available API list.
        Iterator it = ((HashSet) this.mFilePath).iterator();
        while (it.hasNext()) {
            AbstractViewHolder abstractViewHolder = (AbstractViewHolder) it.next();
            WebApiEvent webApiEvent = abstractViewHolder.mWebApiEvent;
            abstractViewHolder.mDestroyed = true;
            abstractViewHolder.mProperty.removeListener(abstractViewHolder);
            if (abstractViewHolder.mProperty instanceof SelfTimer) {
                EnumWebApi enumWebApi = EnumWebApi.getEvent;
                if (!webApiEvent.mAvailableApiList.contains(enumWebApi)) {
                    webApiEvent.removeListener(abstractViewHolder);
                }
            }
        }
    }

    /**
     * Shows alertDialog as the ordinary dialog in place of the previous one. Nothing changes if
     * the activity is destroyed or finishing, or if a persistent dialog is showing; in that last
     * case alertDialog is neither shown nor stored.
     */
    public void showNewDialog(AlertDialog alertDialog) {
        HomeActivity homeActivity = (HomeActivity) this.mUrl;
        if (!homeActivity.isDestroyed()) {
            if (!homeActivity.isFinishing()) {
                Dialog dialog = (Dialog) this.mFilePath;
                // A visible persistent dialog takes precedence, so the ordinary one in mFileName
                // is left as it is.
                if (dialog != null && dialog.isShowing()) {
                    if ((Dialog) this.mFilePath != null) {
                        ((Dialog) this.mFilePath).hashCode();
                    }
                    StringsKt__AppendableKt.information();
                    return;
                }
                // The old ordinary dialog is dismissed before the new one is shown, so at most one
                // is kept.
                if (((Dialog) this.mFileName) != null) {
                    ((Dialog) this.mFileName).dismiss();
                    ((Dialog) this.mFileName).hashCode();
                    StringsKt__AppendableKt.verbose();
                }
                if (alertDialog != null) {
                    alertDialog.show();
                    alertDialog.hashCode();
                    StringsKt__AppendableKt.verbose();
                } else {
                    alertDialog = null;
                }
                // Passing null just dismisses the current ordinary dialog and clears the field.
                this.mFileName = alertDialog;
                return;
            }
        }
        // Reached only when the activity is destroyed or finishing; both dialog fields are left
        // unchanged.
        StringsKt__AppendableKt.warning();
    }

    /**
     * Replaces the persistent dialog, first dismissing any ordinary one as well, so the new dialog
     * is the only one this holder keeps showing. Passing null dismisses and clears both.
     */
    public void showNewPersistentDialog(AlertDialog alertDialog) {
        HomeActivity homeActivity = (HomeActivity) this.mUrl;
        if (!homeActivity.isDestroyed()) {
            if (!homeActivity.isFinishing()) {
                if (((Dialog) this.mFileName) != null) {
                    ((Dialog) this.mFileName).dismiss();
                    ((Dialog) this.mFileName).hashCode();
                    StringsKt__AppendableKt.verbose();
                    // Cleared so a later showNewDialog has no stale dialog to dismiss.
                    this.mFileName = null;
                }
                Dialog dialog = (Dialog) this.mFilePath;
                if (dialog != null) {
                    dialog.dismiss();
                    dialog.hashCode();
                    StringsKt__AppendableKt.verbose();
                }
                if (alertDialog != null) {
                    alertDialog.show();
                    alertDialog.hashCode();
                    StringsKt__AppendableKt.verbose();
                } else {
                    alertDialog = null;
                }
                this.mFilePath = alertDialog;
                return;
            }
        }
        StringsKt__AppendableKt.warning();
    }
}
