/*
 * Wraps client.realm (schema 6, upgraded by ClientDbMigration) and a background HandlerThread that
 * runs queued transactions one at a time. The synchronous helpers open and close their own Realm
 * per call and return detached copies, null, or placeholder objects.
 * executeCustomTransactionAsync() assigns an id, posts a what=1 message, records it in
 * mTransactions, and flags a running interruptible transaction. The worker removes the entry, runs
 * execute() inside a Realm transaction, then commits, cancels or requeues before notifying the
 * listener. A what=99 message quits the thread and clears sInstance.
 */
package com.draratro.playmemories.mobile.database;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject;
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.ClientDbMigration;
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.MyCameraObject;
import com.draratro.playmemories.mobile.database.transaction.AbstractClientDbTransaction;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.SetsKt;

public final class ClientDb
{

    /**
     * Created lazily by getInstance() and reset to null by the worker on message 99.
     */
    public static ClientDb sInstance;
    public final RealmConfiguration mConfig;
    public HandlerThread mWorkerThread;
    public WorkerThreadHandler mWorkerThreadHandler;
    /**
     * Last id handed out; only executeCustomTransactionAsync() changes it.
     */
    public int mNextTransactionId;
    /**
     * Queued transactions that have not started yet, keyed by id; the UI and worker threads both
     * touch it, so every access synchronizes on it.
     */
    public final SparseArray<AbstractClientDbTransaction> mTransactions = new SparseArray<>();

    public ClientDb(final Context context)
    {
        Realm.init(context);
        mConfig = new RealmConfiguration.Builder().fileName("client.realm").schemaVersion(6L).
        migration(new ClientDbMigration()).modules(new ClientDbModule()).build();
        // Named after this object's toString(); priority 10 is Android's background thread
        // priority.
        mWorkerThread = new HandlerThread(toString(), 10);
        mWorkerThread.start();
        mWorkerThreadHandler = new WorkerThreadHandler(mWorkerThread.getLooper());
    }

    /** A Realm on client.realm for the caller to close. */
    public final Realm getRealmInstance()
    {
        return Realm.getInstance(mConfig);
    }

    /**
     * The results are live and valid only while the given Realm stays open.
     */
    public static RealmResults getAddOnList(Realm realm)
    {
        return realm.where(AddOnInfoObject.class).findAll();
    }

    public static ClientDb getInstance(Context context)
    {
        if (sInstance == null)
        {
            // Uses the application context, so the singleton holds no activity.
            sInstance = new ClientDb(context.getApplicationContext());
        }
        return sInstance;
    }

    @UiThread
    public final void addMyCamera(MyCameraObject obj)
    {
        try (Realm realm = Realm.getInstance(mConfig))
        {
            realm.beginTransaction();
            RealmQuery realmquery = realm.where(MyCameraObject.class);
            realmquery.equalTo("macAddress", obj.getMacAddress());
            // Same duplicate rule as CameraDb, keyed on macAddress here.
            if (realmquery.findFirst() == null)
            {
                realm.copyToRealm(obj);
                realm.commitTransaction();
            } else
            {
                SetsKt.shouldNeverReachHere();
                realm.cancelTransaction();
            }
        }
    }

    public final int executeCustomTransactionAsync(@NonNull AbstractClientDbTransaction abstractclientdbtransaction)
    {
        // Ids start at 1 and stay positive: 0 gives 1, 41 gives 42, and at Integer.MAX_VALUE the
        // +1 wraps negative, so max() restarts at 1.
        int transactionId = Math.max(1, mNextTransactionId + 1);
        mNextTransactionId = transactionId;
        // arg1 carries the id and obj carries the transaction; the worker reads both back.
        mWorkerThreadHandler.obtainMessage(1, transactionId, 0, abstractclientdbtransaction).sendToTarget();
        synchronized (mTransactions)
        {
            mTransactions.append(transactionId, abstractclientdbtransaction);
        }
        Message ongoingMessage = mWorkerThreadHandler.mOngoingMessage.get();
        if (ongoingMessage != null)
        {
            AbstractClientDbTransaction ongoingTransaction = (AbstractClientDbTransaction)ongoingMessage.obj;
            // If the running transaction allows interruption, raising mIsInterrupted lets it stop;
            // the worker then requeues it behind the newly posted one.
            if (ongoingTransaction.mIsInterruptionAllowed)
            {
                if (ongoingTransaction.mIsInterruptionAllowed)
                {
                    ongoingTransaction.mIsInterrupted.set(true);
                }
            }
        }
        return transactionId;
    }

    @UiThread
    public final CameraGuideImageObject getCameraGuideImageObject(int ordinal)
    {
        try (Realm realm = Realm.getInstance(mConfig))
        {
            RealmQuery realmquery = realm.where(CameraGuideImageObject.class);
            realmquery.equalTo("ordinal", Integer.valueOf(ordinal));
            CameraGuideImageObject obj = (CameraGuideImageObject)realmquery.findFirst();
            if (obj != null)
            {
                return realm.copyFromRealm(obj);
            }
            return null;
        }
    }

    @UiThread
    public final CameraSettingInfoObject getCameraSettingInfo(String id)
    {
        try (Realm realm = Realm.getInstance(mConfig))
        {
            RealmQuery realmquery = realm.where(CameraSettingInfoObject.class);
            realmquery.equalTo("id", id);
            CameraSettingInfoObject found = (CameraSettingInfoObject)realmquery.findFirst();
            if (found != null)
            {
                return realm.copyFromRealm(found);
            }
            // Not found: a new, unsaved placeholder with empty strings and a createDate at epoch
            // time 0, never null.
            Date date = new Date();
            date.setTime(0L);
            CameraSettingInfoObject obj = new CameraSettingInfoObject();
            obj.id = "";
            obj.name = "";
            obj.createDate = date;
            obj.modelName = "";
            obj.firmwareVersion = "";
            return obj;
        }
    }

    @UiThread
    public final FtpSettingInfoObject getFtpSettingInfo(String id)
    {
        try (Realm realm = Realm.getInstance(mConfig))
        {
            RealmQuery realmquery = realm.where(FtpSettingInfoObject.class);
            realmquery.equalTo("id", id);
            FtpSettingInfoObject found = (FtpSettingInfoObject)realmquery.findFirst();
            if (found != null)
            {
                return realm.copyFromRealm(found);
            }
            // Same placeholder rule as getCameraSettingInfo().
            Date date = new Date();
            date.setTime(0L);
            FtpSettingInfoObject obj = new FtpSettingInfoObject();
            obj.id = "";
            obj.name = "";
            obj.createDate = date;
            obj.modelName = "";
            obj.firmwareVersion = "";
            return obj;
        }
    }

    @UiThread
    public final void setCameraGuideImageObjects(final ArrayList cameraGuideImageObjects)
    {
        try (Realm realm = Realm.getInstance(mConfig))
        {
            realm.beginTransaction();
            // Deleting and inserting in one transaction swaps the whole set in a single commit.
            realm.delete(CameraGuideImageObject.class);
            realm.copyToRealm(cameraGuideImageObjects);
            realm.commitTransaction();
        }
    }

    public final void updateAddOnList(ArrayList arraylist)
    {
        AdbLog.trace();
        try (Realm realm = Realm.getInstance(mConfig))
        {
            realm.beginTransaction();
            // The whole add-on list is replaced in one commit; the cast requires every element to
            // be an AddOnInfoObject.
            realm.where(AddOnInfoObject.class).findAll().deleteAllFromRealm();
            for (AddOnInfoObject addOnInfo : (ArrayList<AddOnInfoObject>)arraylist)
            {
                realm.copyToRealmOrUpdate(addOnInfo);
            }
            realm.commitTransaction();
        }
    }

    public final class WorkerThreadHandler extends Handler
    {

        /**
         * The message the worker is running, read by executeCustomTransactionAsync() on the
         * caller's thread; null between messages.
         */
        public final AtomicReference<Message> mOngoingMessage = new AtomicReference<>();
        public WorkerThreadHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message)
        {

            switch (message.what)
            {
            default:
                SetsKt.shouldNeverReachHere();
                return;
            // Shutdown: drops the handler and thread and clears sInstance, so the next
            // getInstance() builds a new ClientDb.
            case 99: // 'c'
                ClientDb.this.mWorkerThreadHandler = null;
                if (mWorkerThread != null)
                {
                    mWorkerThread.quit();
                    mWorkerThread = null;
                }
                sInstance = null;
                return;
            case 1: // '\001'
                // Published before the work starts, so a newly queued transaction can flag this
                // one as interrupted.
                mOngoingMessage.set(message);
                break;
            }
            int transactionId = message.arg1;
            AbstractClientDbTransaction abstractclientdbtransaction = (AbstractClientDbTransaction)message.obj;
            synchronized (mTransactions)
            {
                // Once started, a transaction is no longer pending.
                mTransactions.delete(transactionId);
            }
            Realm realm = Realm.getInstance(mConfig);
            boolean requeue;
            try
            {
                // An interruptible transaction yields to queued ones and is queued again
                if (abstractclientdbtransaction.mIsInterruptionAllowed && hasMessages(1))
                {
                    requeue = true;
                }
                else
                {
                    realm.beginTransaction();
                    AdbLog.debug();
                    boolean succeeded = abstractclientdbtransaction.execute(realm);
                    // If execute() ended the transaction itself, there is nothing to commit and it
                    // is not requeued.
                    if (!realm.isInTransaction())
                    {
                        requeue = false;
                    } else if (succeeded)
                    {
                        realm.commitTransaction();
                        requeue = false;
                    } else
                    {
                        // A failure is requeued only when it was caused by the interrupt flag; a
                        // plain failure just notifies.
                        realm.cancelTransaction();
                        requeue = abstractclientdbtransaction.mIsInterrupted.get();
                    }
                }
            }
            catch (Throwable e)
            {
                // On an exception the Realm is closed and the listener notified before the error
                // is rethrown.
                realm.close();
                abstractclientdbtransaction.notifyListener();
                throw e;
            }
            realm.close();
            if (requeue)
            {
                abstractclientdbtransaction = (AbstractClientDbTransaction)message.obj;
                // init() is called before reposting; the repost keeps the same id, goes to the
                // back of the queue, and is added back to mTransactions.
                abstractclientdbtransaction.init();
                message = obtainMessage(1, message.arg1, message.arg2, abstractclientdbtransaction);
                message.sendToTarget();
                synchronized (mTransactions)
                {
                    mTransactions.append(message.arg1, abstractclientdbtransaction);
                }
            } else
            {
                // The listener is notified only when the transaction is not requeued.
                abstractclientdbtransaction.notifyListener();
            }
            mOngoingMessage.set(null);
        }
    }

}
