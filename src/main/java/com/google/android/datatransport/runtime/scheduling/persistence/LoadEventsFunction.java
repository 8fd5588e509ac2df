/*
 * Turns each row of an events query cursor into a persisted event and appends it to a list that
 * the caller supplies, as a function the event store applies to that cursor. The constructor
 * captures the store, the output list and the transport context. apply reads each row's columns,
 * then takes the payload either inline from the row or by joining chunk rows from the
 * event_payloads table through the store's database. It returns null, so callers read the results
 * from the list they passed in.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The event store's load-events function (rows of the events table into persisted events), moved
 * here from the PTP-IP multi menu's ViewHolderManager, which an optimizer had merged it into. It
 * needs the data-transport library, which is not on the class path.
 */
public class LoadEventsFunction implements SQLiteEventStore.Function {
    /**
     * mInflater holds the event store, used only to reach its database for chunked payloads;
     * mViewHolders holds the transport context given to every event; mAdapter holds the output
     * list.
     */
    public final Object mInflater;
    public final Object mViewHolders;
    public final Object mAdapter;

    public LoadEventsFunction(SQLiteEventStore sQLiteEventStore, ArrayList arrayList, AutoValue_TransportContext autoValue_TransportContext) {
        this.mInflater = sQLiteEventStore;
        this.mAdapter = arrayList;
        this.mViewHolders = autoValue_TransportContext;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public Object apply(Object obj) {
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) this.mInflater;
        ArrayList arrayList = (ArrayList) this.mAdapter;
        AutoValue_TransportContext autoValue_TransportContext = (AutoValue_TransportContext) this.mViewHolders;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        // Column layout read per row: 0 id, 1 transport name, 2 event millis, 3 uptime millis, 4
        // encoding name, 5 inline blob, 6 nullable code, 7 inline flag, where any nonzero value
        // means inline.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            AutoValue_EventInternal.Builder builder = new AutoValue_EventInternal.Builder();
            builder.autoMetadata = new HashMap<>();
            String transportName = cursor.getString(1);
            // A null name throws and stops the load, while events from earlier rows stay in the
            // list.
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (inline) {
                String encodingName = cursor.getString(4);
                // A null encoding name falls back to the protobuf encoding.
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
                    // Two passes size the array exactly, then copy: chunks of 3 and 2 bytes give a
                    // 5-byte payload, with the second chunk copied at offset 3; no chunk rows give
                    // an empty array.
                    int totalLength = 0;
                    while (payloadCursor.moveToNext()) {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        totalLength += chunk.length;
                    }
                    payload = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = chunks.get(index);
                        System.arraycopy(chunk, 0, payload, offset, chunk.length);
                        offset += chunk.length;
                    }
                } finally {
                    // Closing in finally frees the chunk cursor even if reading a blob throws.
                    payloadCursor.close();
                }
                builder.encodedPayload = new EncodedPayload(payloadEncoding, payload);
            }
            // When column 6 is null, the code is left unset on the builder.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            AutoValue_EventInternal eventInternal = builder.build();
            arrayList.add(new AutoValue_PersistedEvent(eventId, autoValue_TransportContext, eventInternal));
        }
        return null;
    }

}
