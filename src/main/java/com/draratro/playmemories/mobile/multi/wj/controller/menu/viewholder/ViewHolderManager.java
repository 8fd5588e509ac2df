package com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The fields are typed Object because the two constructors store different types in them, and each
 * method casts back to the types its constructor stored. apply works only after the first
 * constructor; getView, createBodyViewHolder and destroy work only after the second.
 */
public class ViewHolderManager implements SQLiteEventStore.Function {
    public final Object mInflater;
    public final Object mViewHolders;
    public final Object mAdapter;

    public ViewHolderManager(SQLiteEventStore sQLiteEventStore, ArrayList arrayList, AutoValue_TransportContext autoValue_TransportContext) {
        this.mInflater = sQLiteEventStore;
        this.mAdapter = arrayList;
        this.mViewHolders = autoValue_TransportContext;
    }

    public static int getItemViewType(AbstractAggregatedProperty abstractAggregatedProperty) {
        // Returns 0 for title keys and 1 for everything else. getView relies on these being the
        // only two values.
        int i = !(abstractAggregatedProperty.mKey instanceof EnumPropertyTitle) ? 1 : 0;
        StringsKt__AppendableKt.trace$1();
        return i;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public Object apply(Object obj) {
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) this.mInflater;
        ArrayList arrayList = (ArrayList) this.mAdapter;
        AutoValue_TransportContext autoValue_TransportContext = (AutoValue_TransportContext) this.mViewHolders;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            AutoValue_EventInternal.Builder builder = new AutoValue_EventInternal.Builder();
            builder.autoMetadata = new HashMap<>();
            String transportName = cursor.getString(1);
            // A row with a null transport name throws and stops the whole read. Rows added before
            // it stay in the list.
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (inline) {
                String encodingName = cursor.getString(4);
                // A missing encoding name falls back to protobuf.
                Encoding payloadEncoding = encodingName == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encodingName);
                byte[] payload = cursor.getBlob(5);
                builder.encodedPayload = new EncodedPayload(payloadEncoding, payload);
            } else {
                String encodingName = cursor.getString(4);
                Encoding payloadEncoding = encodingName == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encodingName);
                // The payload is stored in chunks; join them in sequence order.
                Cursor payloadCursor = sQLiteEventStore.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                byte[] payload;
                try {
                    Encoding protobufEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    ArrayList<byte[]> chunks = new ArrayList<>();
                    int totalLength = 0;
                    while (payloadCursor.moveToNext()) {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        totalLength += chunk.length;
                    }
                    // The chunks are joined in sequence_num order. For example, chunks of 3 and 5
                    // bytes give an 8-byte payload, with the second chunk copied at offset 3.
                    payload = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = chunks.get(index);
                        System.arraycopy(chunk, 0, payload, offset, chunk.length);
                        offset += chunk.length;
                    }
                } finally {
                    // The chunk cursor is closed even if reading a blob fails.
                    payloadCursor.close();
                }
                builder.encodedPayload = new EncodedPayload(payloadEncoding, payload);
            }
            // Column 6 is optional; a null leaves the builder's code unset.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            AutoValue_EventInternal eventInternal = builder.build();
            arrayList.add(new AutoValue_PersistedEvent(eventId, autoValue_TransportContext, eventInternal));
        }
        return null;
    }

    public View createBodyViewHolder(ViewGroup viewGroup, AbstractAggregatedProperty abstractAggregatedProperty) {
        StringsKt__AppendableKt.trace$1();
        View inflate = ((LayoutInflater) this.mInflater).inflate(R.layout.remote_control_activity_menu_row, viewGroup, false);
        BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate, abstractAggregatedProperty, (BaseAdapter) this.mAdapter);
        ((HashSet) this.mViewHolders).add(bodyViewHolder);
        // The tag lets getView find this holder again when the row view is recycled.
        inflate.setTag(bodyViewHolder);
        return inflate;
    }

    public void destroy() {
        HashSet hashSet = (HashSet) this.mViewHolders;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            AbstractViewHolder abstractViewHolder = (AbstractViewHolder) it.next();
            // mDestroyed is set before the listener is removed, so Runnables already posted by
            // update skip their redraw.
            abstractViewHolder.mDestroyed = true;
            abstractViewHolder.mAggregatedProperty.removeListener(abstractViewHolder);
        }
        // Clearing the set drops the references; these holders cannot be reused afterwards.
        hashSet.clear();
    }

    public View getView(AbstractAggregatedProperty abstractAggregatedProperty, View view, ViewGroup viewGroup) {
        View view2;
        StringsKt__AppendableKt.trace$1();
        int itemViewType = getItemViewType(abstractAggregatedProperty);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                // Unknown item types assert and return the recycled view unchanged, which may be
                // null.
                AdbAssert.shouldNeverReachHere();
                return view;
            }
            StringsKt__AppendableKt.trace$1();
            if (view == null) {
                return createBodyViewHolder(viewGroup, abstractAggregatedProperty);
            }
            AbstractViewHolder abstractViewHolder = (AbstractViewHolder) view.getTag();
            // A recycled view whose holder type does not match the item type is returned without
            // rebinding, so it may still show the previous row.
            if (!AdbAssert.isTrue(abstractViewHolder instanceof BodyViewHolder)) {
                return view;
            }
            abstractViewHolder.update(abstractAggregatedProperty);
            return view;
        }
        StringsKt__AppendableKt.trace$1();
        if (view == null) {
            StringsKt__AppendableKt.trace$1();
            View inflate = ((LayoutInflater) this.mInflater).inflate(R.layout.remote_control_activity_menu_title, viewGroup, false);
            HeadlineViewHolder headlineViewHolder = new HeadlineViewHolder(inflate, abstractAggregatedProperty, (BaseAdapter) this.mAdapter);
            ((HashSet) this.mViewHolders).add(headlineViewHolder);
            view2 = inflate;
            inflate.setTag(headlineViewHolder);
        } else {
            AbstractViewHolder abstractViewHolder2 = (AbstractViewHolder) view.getTag();
            if (!AdbAssert.isTrue(abstractViewHolder2 instanceof HeadlineViewHolder)) {
                return view;
            }
            abstractViewHolder2.update(abstractAggregatedProperty);
            view2 = view;
        }
        return view2;
    }

    public ViewHolderManager(Activity activity, BaseAdapter baseAdapter) {
        this.mViewHolders = new HashSet();
        StringsKt__AppendableKt.trace();
        this.mInflater = LayoutInflater.from(activity);
        this.mAdapter = baseAdapter;
    }
}
