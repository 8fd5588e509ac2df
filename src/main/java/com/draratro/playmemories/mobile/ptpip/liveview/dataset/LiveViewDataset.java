package com.draratro.playmemories.mobile.ptpip.liveview.dataset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af.AfFrame;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af.AfFrameInformation;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face.FaceFrame;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face.FaceFrameInformation;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking.TrackingFrame;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking.TrackingFrameInformation;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.EnumCoordinateType;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.HeaderInformation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * One live view image (the object on the live view handle) and the frames drawn over it. Layout
 * (PTPIP-CODES), little-endian: uint32 image offset, uint32 image size, uint32 frame information
 * offset, uint32 frame information size, then at those offsets a JPEG and, when its size is not 0,
 * the frame information: uint16 version, uint8 coordinate type, uint8 reserved, then the AF, face
 * and tracking groups, each uint16 count, uint16 x and uint16 y denominators and count entries of
 * uint8 type, uint8 status, uint8 priority, uint8 reserved, uint16 x, y, height and width.
 */
public final class LiveViewDataset {
    /** null when the image does not decode; such frames are not drawn. */
    public final Bitmap mLiveViewImage;
    public final HeaderInformation mHeaderInfo;
    public final AfFrame mAfFrame;
    public final FaceFrame mFaceFrame;
    public final TrackingFrame mTrackingFrame;

    public LiveViewDataset(Bitmap liveViewImage, HeaderInformation headerInfo, AfFrame afFrame, FaceFrame faceFrame, TrackingFrame trackingFrame) {
        this.mLiveViewImage = liveViewImage;
        this.mHeaderInfo = headerInfo;
        this.mAfFrame = afFrame;
        this.mFaceFrame = faceFrame;
        this.mTrackingFrame = trackingFrame;
    }

    public static LiveViewDataset valueOf(ByteBuffer byteBuffer) {
        ByteBuffer buffer = byteBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = buffer.position();
        int imageOffset = buffer.getInt();
        int imageSize = buffer.getInt();
        int frameOffset = buffer.getInt();
        int frameSize = buffer.getInt();
        Bitmap image = null;
        if (0 < imageSize && start + imageOffset + imageSize <= buffer.limit()) {
            image = BitmapFactory.decodeByteArray(buffer.array(), buffer.arrayOffset() + start + imageOffset, imageSize);
        }
        HeaderInformation header = new HeaderInformation(0, EnumCoordinateType.UNDEFINED);
        List<AfFrameInformation> afFrames = new ArrayList<>();
        List<FaceFrameInformation> faceFrames = new ArrayList<>();
        List<TrackingFrameInformation> trackingFrames = new ArrayList<>();
        int[][] denominators = new int[3][2];
        if (0 < frameSize) {
            buffer.position(start + frameOffset);
            int version = buffer.getShort() & 0xFFFF;
            int coordinateType = buffer.get() & 0xFF;
            buffer.get();
            header = new HeaderInformation(version, EnumCoordinateType.valueOf(coordinateType));
            for (int group = 0; group < 3; group++) {
                int count = buffer.getShort() & 0xFFFF;
                denominators[group][0] = buffer.getShort() & 0xFFFF;
                denominators[group][1] = buffer.getShort() & 0xFFFF;
                for (int index = 0; index < count; index++) {
                    int type = buffer.get() & 0xFF;
                    int status = buffer.get() & 0xFF;
                    int priority = buffer.get() & 0xFF;
                    buffer.get();
                    Coordinate coordinate = new Coordinate(buffer.getShort() & 0xFFFF, buffer.getShort() & 0xFFFF, buffer.getShort() & 0xFFFF, buffer.getShort() & 0xFFFF);
                    if (group == 0) {
                        afFrames.add(new AfFrameInformation(type, status, coordinate));
                    } else if (group == 1) {
                        faceFrames.add(new FaceFrameInformation(type, status, coordinate));
                    } else {
                        trackingFrames.add(new TrackingFrameInformation(type, status, priority, coordinate));
                    }
                }
            }
        }
        return new LiveViewDataset(image, header,
                new AfFrame(denominators[0][0], denominators[0][1], afFrames),
                new FaceFrame(denominators[1][0], denominators[1][1], faceFrames),
                new TrackingFrame(denominators[2][0], denominators[2][1], trackingFrames));
    }
}
