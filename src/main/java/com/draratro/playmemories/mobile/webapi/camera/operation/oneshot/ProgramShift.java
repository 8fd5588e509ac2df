/*
 * Sends setProgramShift requests carrying an integer shift value and serializes them. A request
 * made while another is pending is queued in the backlog and replayed when the pending one
 * finishes. execute asserts it is on the UI thread and checks canExecute, then either queues the
 * request or calls setProgramShift directly. setProgramShift validates the parameter, records the
 * callback, sets the in-flight flag and starts the call. Both reply paths report on the UI thread,
 * clear the flag and then drain the backlog, and destroy empties the queue.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.LinkedList;

public final class ProgramShift extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * One callback instance handles the replies of every request, queued or direct.
     */
    public final ConcreteetProgramShiftCallback mSetProgramShiftCallback = new ConcreteetProgramShiftCallback();
    // Requests queued while a call is in flight; run one by one as each call completes
    public final LinkedList<Runnable> mBacklog = new LinkedList<>();

    public ProgramShift(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.ProgramShift, executer, event, EnumWebApi.setProgramShift);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clearing the backlog drops queued requests without calling their callbacks.
        this.mBacklog.clear();
    }

    @Override
    public final void execute(final Object param, final ICameraOneShotOperationCallback callback) {
        if (!this.mIsDestroyed) {
            // execute and the posted reply runnables both touch the backlog and the flag on the UI
            // thread, which keeps the two consistent without locking.
            AdbAssert.isUiThreadThrow();
            if (AdbAssert.isNotNullThrow(callback)) {
                boolean isTrue = AdbAssert.isTrueThrow(canExecute());
                EnumCameraOneShotOperation enumCameraOneShotOperation = EnumCameraOneShotOperation.ProgramShift;
                if (!isTrue) {
                    callback.executionFailed(this.mCamera, enumCameraOneShotOperation, EnumErrorCode.IllegalRequest);
                } else if (this.mIsWebApiCalling) {
                    this.mBacklog.add(new Runnable() {
                        @Override
                        public final void run() {
                            ProgramShift.this.setProgramShift(param, callback);
                        }
                    });
                } else {
                    setProgramShift(param, callback);
                }
            }
        }
    }

    public final class ConcreteetProgramShiftCallback implements SetProgramShiftCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusString) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ProgramShift.this.mIsDestroyed) {
                        EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(statusCode);
                        enumErrorCode.toString();
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = ProgramShift.this;
                        abstractCameraOneShotOperation.mCallback.executionFailed(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.ProgramShift, enumErrorCode);
                        // The flag is cleared before draining so that the first queued request can
                        // start.
                        ProgramShift.this.mIsWebApiCalling = false;
                        Runnable next;
                        // A queued request with an invalid parameter fails at once without setting
                        // the flag, so the loop moves on to the next one. A valid request sets the
                        // flag and stops the loop, leaving the rest for its own reply. For
                        // example, a backlog of [null, 3, 5] fails null with IllegalRequest,
                        // starts 3, and leaves 5 waiting.
                        while (!ProgramShift.this.mIsWebApiCalling && (next = ProgramShift.this.mBacklog.poll()) != null) {
                            next.run();
                        }
                    }
                }
            });
        }

        @Override
        public final void returnCb(int realShift) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ProgramShift.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = ProgramShift.this;
                        abstractCameraOneShotOperation.mCallback.operationExecuted(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.ProgramShift, null);
                        ProgramShift.this.mIsWebApiCalling = false;
                        Runnable next;
                        // The backlog is drained in the same way as on the failure path.
                        while (!ProgramShift.this.mIsWebApiCalling && (next = ProgramShift.this.mBacklog.poll()) != null) {
                            next.run();
                        }
                    }
                }
            });
        }
    }

    /**
     * This is reached either directly from execute or from a backlog entry. A null parameter fails
     * with IllegalRequest, a non-Integer parameter fails with IllegalArgument, and an Integer
     * starts the call.
     */
    public final void setProgramShift(Object param, ICameraOneShotOperationCallback callback) {
        EnumCameraOneShotOperation enumCameraOneShotOperation = EnumCameraOneShotOperation.ProgramShift;
        if (!AdbAssert.isNotNullThrow(param)) {
            callback.executionFailed(this.mCamera, enumCameraOneShotOperation, EnumErrorCode.IllegalRequest);
        } else if (!AdbAssert.isTrueThrow(param instanceof Integer)) {
            callback.executionFailed(this.mCamera, enumCameraOneShotOperation, EnumErrorCode.IllegalArgument);
        } else {
            // mCallback is replaced for each request. Because only one request is pending at a
            // time, each reply reaches the callback of the request that started it.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            this.mExecuter.setProgramShift(((Integer) param).intValue(), this.mSetProgramShiftCallback);
        }
    }
}
