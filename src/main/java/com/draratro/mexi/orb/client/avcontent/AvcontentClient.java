package com.draratro.mexi.orb.client.avcontent;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;

/**
 * AvcontentClient provides a client interface for making calls
 * on the AVContent service.
 */
public class AvcontentClient extends OrbClient {

    /**
     * Creates a client bound to the given service URI; connection handling is left to OrbClient.
     */
    public AvcontentClient(URI serviceURI) {
        super(serviceURI);
    }

    /**
     * Same as above, but also hands the session context to OrbClient, so calls made through this
     * client use that context.
     */
    public AvcontentClient(URI serviceURI, SessionContext sessionCtx) {
        super(serviceURI, sessionCtx);
    }

    /**
     * actEditing
     *
     * You can perform editing operation.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status actEditing(final ActEditingCallback orbCallback) {
        // Every overload without a timeout in this class forwards Integer.MIN_VALUE as the
        // timeout. This class never interprets that value; it only hands it to call(), so whatever
        // meaning it has is decided there.
        return actEditing(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * actEditing with timeout
     *
     * You can perform editing operation.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status actEditing(final ActEditingCallback orbCallback, final int timeout) {
        // Only the callback is required. The check runs before any parameter is built, so a null
        // callback throws IllegalArgumentException synchronously and no request is made.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // actEditing takes no arguments, so the parameter array stays empty. An empty array is
        // still passed, never null.
        final JSONArray parameters = new JSONArray();
        // The method name and the version string "1.0" together select the remote API, and both
        // must match what the service exposes. The anonymous proxy is created per call and
        // captures orbCallback, which is why the parameter is final.
        final Status status = call(
            "actEditing",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                // The response value reaches the caller only through orbCallback. The Status
                // returned below is what call() reports for sending the request, not the decoded
                // result.
                public void handleResult(JSONArray result) {
                    // A void API must return an empty result array. Any extra element is treated
                    // as a malformed response rather than ignored, and a null result gets the same
                    // ILLEGAL_RESPONSE status.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        // Returning here keeps the two outcomes exclusive: for a given reply the
                        // callback gets either handleStatus or returnCb, never both.
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * cancelCheckEditing
     *
     * You can cancel editing operation check.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status cancelCheckEditing(final CancelCheckEditingCallback orbCallback) {
        return cancelCheckEditing(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * cancelCheckEditing with timeout
     *
     * You can cancel editing operation check.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status cancelCheckEditing(final CancelCheckEditingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "cancelCheckEditing",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Same shape as actEditing: no parameters, and the reply must be empty or
                    // ILLEGAL_RESPONSE is reported.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * cancelEditing
     *
     * You can cancel editing operation.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status cancelEditing(final CancelEditingCallback orbCallback) {
        return cancelEditing(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * cancelEditing with timeout
     *
     * You can cancel editing operation.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status cancelEditing(final CancelEditingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "cancelEditing",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // No parameters; the reply must be empty or ILLEGAL_RESPONSE is reported.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * checkEditing
     *
     * You can perform editing operation check.
     * After completed, the result can be get using getCheckedResult API.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status checkEditing(final CheckEditingCallback orbCallback) {
        return checkEditing(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * checkEditing with timeout
     *
     * You can perform editing operation check.
     * After completed, the result can be get using getCheckedResult API.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status checkEditing(final CheckEditingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "checkEditing",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // checkEditing returns nothing itself; its reply must be empty, and any
                    // non-empty reply is an error, not a result.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * deleteContent
     *
     * Delete contents specified by URIs.
     * @param orbCallback version 1.1
     *  <p>
     *  <pre>
     * List of Content URI
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status deleteContent(final ContentURIs uriList, final DeleteContentCallback orbCallback) {
        return deleteContent(uriList, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * deleteContent with timeout
     *
     * Delete contents specified by URIs.
     * @param orbCallback version 1.1
     *  <p>
     *  <pre>
     * List of Content URI
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status deleteContent(final ContentURIs uriList, final DeleteContentCallback orbCallback, final int timeout) {
        // Only the callback is checked. uriList is not validated here, and whatever the converter
        // produces for it is sent as the parameter.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // The URI list is the only positional parameter, so the parameters array holds exactly one
        // element.
        JsonUtil.put(parameters, ContentURIs.Converter.REF.toJson(uriList));
        // This API is called at version "1.1", in step with the v1_1 ContentURIs and
        // DeleteContentCallback types it uses. Keep the version string and those types aligned
        // when changing either.
        final Status status = call(
            "deleteContent",
            parameters,
            "1.1",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Deletion returns nothing; a non-empty reply is reported as ILLEGAL_RESPONSE
                    // and returnCb is not called.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getCheckedResult
     *
     * You can get a result of checkEditing API.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The result of check
     * </pre>
     */
    public Status getCheckedResult(final GetCheckedResultCallback orbCallback) {
        return getCheckedResult(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getCheckedResult with timeout
     *
     * You can get a result of checkEditing API.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The result of check
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status getCheckedResult(final GetCheckedResultCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "getCheckedResult",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Value-returning APIs expect exactly one element. A reply of length 0, or of
                    // 2 or more, is rejected the same way as a null reply, so trailing data is
                    // never silently dropped.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // Element 0 is read as a JSON object and converted to CheckedResult. The
                    // converter sees only that element, never the surrounding array.
                    CheckedResult res = CheckedResult.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getContentCount
     *
     * This API can be used to get number of contents.
     * @param orbCallback version 1.2
     *  <p>
     *  <pre>
     * Source of contents.
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status getContentCount(final ContentCountSource src, final GetContentCountCallback orbCallback) {
        return getContentCount(src, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getContentCount with timeout
     *
     * This API can be used to get number of contents.
     * @param orbCallback version 1.2
     *  <p>
     *  <pre>
     * Source of contents.
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status getContentCount(final ContentCountSource src, final GetContentCountCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // src is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, ContentCountSource.Converter.REF.toJson(src));
        // Version "1.2" goes with the v1_2 ContentCountSource and ContentCount types used for the
        // request and the reply.
        final Status status = call(
            "getContentCount",
            parameters,
            "1.2",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required, and it must be an object convertible to
                    // ContentCount.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // Only element 0 is converted; the count arrives as a single ContentCount
                    // object, not a bare number.
                    ContentCount res = ContentCount.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getContentList
     *
     * This API can be used to get all of contents matched with the condition.
     * @param orbCallback version 1.3
     *  <p>
     *  <pre>
     * Source of contents.
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * List of contents.
     * </pre>
     */
    public Status getContentList(final ContentListSource src, final GetContentListCallback orbCallback) {
        return getContentList(src, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getContentList with timeout
     *
     * This API can be used to get all of contents matched with the condition.
     * @param orbCallback version 1.3
     *  <p>
     *  <pre>
     * Source of contents.
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * List of contents.
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status getContentList(final ContentListSource src, final GetContentListCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // src is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, ContentListSource.Converter.REF.toJson(src));
        // Version "1.3" goes with the v1_3 ContentListSource and Content types used for the
        // request and the reply.
        final Status status = call(
            "getContentList",
            parameters,
            "1.3",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required; it holds the whole content list, not one
                    // content per element.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // For list results, element 0 must be a JSON array rather than an object. Each
                    // entry inside it is converted with Content's converter, so the list keeps the
                    // service's order.
                    List res = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), Content.Converter.REF);
                    // A null list from fromJsonArray reaches the callback as a null array, not an
                    // empty one, while an empty list becomes a zero-length array, so callers must
                    // handle both. Sizing the target array to res.size() lets toArray fill it in
                    // place. Because res is a raw List, the cast is not checked at compile time:
                    // every element must be a Content, or toArray throws ArrayStoreException.
                    Content[] contentList = (res == null) ? null : (Content[])res.toArray(new Content[res.size()]);
                    orbCallback.returnCb(contentList);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getEditedContent
     *
     * This API can be used to get all information
     * related to the result of content editing.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The result of editing
     * </pre>
     */
    public Status getEditedContent(final GetEditedContentCallback orbCallback) {
        return getEditedContent(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getEditedContent with timeout
     *
     * This API can be used to get all information
     * related to the result of content editing.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The result of editing
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status getEditedContent(final GetEditedContentCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "getEditedContent",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required; it holds the whole edited-content list.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // Element 0 must be a JSON array; each entry is converted with EditedContent's
                    // converter.
                    List res = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), EditedContent.Converter.REF);
                    // A null list becomes a null array for the callback, and an empty list becomes
                    // a zero-length array. Every element must be an EditedContent, or toArray
                    // throws ArrayStoreException.
                    EditedContent[] editedList = (res == null) ? null : (EditedContent[])res.toArray(new EditedContent[res.size()]);
                    orbCallback.returnCb(editedList);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getEditingInfo
     *
     * You can get editing information.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The result of editing information
     * </pre>
     */
    public Status getEditingInfo(final GetEditingInfoCallback orbCallback) {
        return getEditingInfo(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getEditingInfo with timeout
     *
     * You can get editing information.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The result of editing information
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status getEditingInfo(final GetEditingInfoCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "getEditingInfo",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required, and it must be an object convertible to
                    // EditingData.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // Editing info is a single object, unlike getEditedContent, which returns a
                    // list.
                    EditingData res = EditingData.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getSchemeList
     *
     * You can get the schemes which AVContent service supports.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The list of content scheme.
     * </pre>
     */
    public Status getSchemeList(final GetSchemeListCallback orbCallback) {
        return getSchemeList(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getSchemeList with timeout
     *
     * You can get the schemes which AVContent service supports.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The list of content scheme.
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status getSchemeList(final GetSchemeListCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "getSchemeList",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required; it holds the whole scheme list.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    List res = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), ContentScheme.Converter.REF);
                    // A null list becomes a null array for the callback, and an empty list becomes
                    // a zero-length array. Every element must be a ContentScheme.
                    ContentScheme[] schemeList = (res == null) ? null : (ContentScheme[])res.toArray(new ContentScheme[res.size()]);
                    orbCallback.returnCb(schemeList);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * getSourceList
     *
     * You can get the source list.
     * @param orbCallback version 1.0
     *  <p>
     *  <pre>
     * Target scheme name of the streaming service
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The list of content source
     * </pre>
     */
    public Status getSourceList(final ContentScheme target, final GetSourceListCallback orbCallback) {
        return getSourceList(target, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * getSourceList with timeout
     *
     * You can get the source list.
     * @param orbCallback version 1.0
     *  <p>
     *  <pre>
     * Target scheme name of the streaming service
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The list of content source
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status getSourceList(final ContentScheme target, final GetSourceListCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // target is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, ContentScheme.Converter.REF.toJson(target));
        final Status status = call(
            "getSourceList",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required; it holds the whole source list for the
                    // requested scheme.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    List res = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), ContentSource.Converter.REF);
                    // A null list becomes a null array for the callback, and an empty list becomes
                    // a zero-length array. Every element must be a ContentSource.
                    ContentSource[] sourceList = (res == null) ? null : (ContentSource[])res.toArray(new ContentSource[res.size()]);
                    orbCallback.returnCb(sourceList);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * pauseStreaming
     *
     * You can pause the data transmission of streaming service.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status pauseStreaming(final PauseStreamingCallback orbCallback) {
        return pauseStreaming(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * pauseStreaming with timeout
     *
     * You can pause the data transmission of streaming service.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status pauseStreaming(final PauseStreamingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "pauseStreaming",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Pausing returns nothing; a non-empty reply is reported as ILLEGAL_RESPONSE.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * requestToNotifyStreamingStatus
     *
     * You can request to notify the streaming status through polling.
     * @param orbCallback version 1.0
     *  <p>
     *  <pre>
     * Kind of the request
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The status of the streaming service.
     * </pre>
     */
    public Status requestToNotifyStreamingStatus(final Polling request, final RequestToNotifyStreamingStatusCallback orbCallback) {
        return requestToNotifyStreamingStatus(request, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * requestToNotifyStreamingStatus with timeout
     *
     * You can request to notify the streaming status through polling.
     * @param orbCallback version 1.0
     *  <p>
     *  <pre>
     * Kind of the request
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * The status of the streaming service.
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status requestToNotifyStreamingStatus(final Polling request, final RequestToNotifyStreamingStatusCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // request is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, Polling.Converter.REF.toJson(request));
        final Status status = call(
            "requestToNotifyStreamingStatus",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required, and it must be an object convertible to
                    // StreamingStatus.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // The status object is delivered once per reply; the callback receives only
                    // what this one response carried.
                    StreamingStatus res = StreamingStatus.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * seekStreamingPosition
     *
     * You can request to change the play position of the stream.
     * @param msec <p>
     *  <pre>
     * The position to be changed [msec]
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status seekStreamingPosition(final SeekPositionMsec msec, final SeekStreamingPositionCallback orbCallback) {
        return seekStreamingPosition(msec, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * seekStreamingPosition with timeout
     *
     * You can request to change the play position of the stream.
     * @param msec <p>
     *  <pre>
     * The position to be changed [msec]
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status seekStreamingPosition(final SeekPositionMsec msec, final SeekStreamingPositionCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // msec is not validated here, so no range check on the position happens on this side; its
        // JSON form becomes the single request parameter.
        JsonUtil.put(parameters, SeekPositionMsec.Converter.REF.toJson(msec));
        final Status status = call(
            "seekStreamingPosition",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Seeking returns nothing, so the reply must be empty; a non-empty reply is
                    // reported as ILLEGAL_RESPONSE.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * setEditingContent
     *
     * You can set editing content.
     * @param contentUri Content to be edited
     * @param orbCallback Callback which returns the Status
     * of the request and the response object
     */
    public Status setEditingContent(final EditingContentUri contentUri, final SetEditingContentCallback orbCallback) {
        return setEditingContent(contentUri, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * setEditingContent with timeout
     *
     * You can set editing content.
     * @param contentUri Content to be edited
     * @param orbCallback Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status setEditingContent(final EditingContentUri contentUri, final SetEditingContentCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // contentUri is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, EditingContentUri.Converter.REF.toJson(contentUri));
        final Status status = call(
            "setEditingContent",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Setting the editing content returns nothing, so the reply must be empty.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * setStreamingContent
     *
     * You can specify streaming content to be transferred.
     * @param uri <p>
     *  <pre>
     * Streaming content
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * Streaming URL of specified content
     * </pre>
     */
    public Status setStreamingContent(final StreamingContentInfo uri, final SetStreamingContentCallback orbCallback) {
        return setStreamingContent(uri, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * setStreamingContent with timeout
     *
     * You can specify streaming content to be transferred.
     * @param uri <p>
     *  <pre>
     * Streaming content
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * Streaming URL of specified content
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status setStreamingContent(final StreamingContentInfo uri, final SetStreamingContentCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // uri is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, StreamingContentInfo.Converter.REF.toJson(uri));
        final Status status = call(
            "setStreamingContent",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Unlike setEditingContent, this setter returns a value: exactly one element,
                    // convertible to StreamingURL.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // The streaming URL comes back as a StreamingURL object converted from element
                    // 0.
                    StreamingURL res = StreamingURL.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * startEditingMode
     *
     * You can start editing mode.
     * @param mode <p>
     *  <pre>
     * The editing mode
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * ContentChangedInfo
     * </pre>
     */
    public Status startEditingMode(final EditingMode mode, final StartEditingModeCallback orbCallback) {
        return startEditingMode(mode, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * startEditingMode with timeout
     *
     * You can start editing mode.
     * @param mode <p>
     *  <pre>
     * The editing mode
     * </pre>
     *  <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * ContentChangedInfo
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status startEditingMode(final EditingMode mode, final StartEditingModeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        // mode is not validated here; its JSON form becomes the single request parameter.
        JsonUtil.put(parameters, EditingMode.Converter.REF.toJson(mode));
        final Status status = call(
            "startEditingMode",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Exactly one element is required, and it must be an object convertible to
                    // ContentChangedInfo.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    ContentChangedInfo res = ContentChangedInfo.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * startStreaming
     *
     * You can start the data transmission of streaming service.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status startStreaming(final StartStreamingCallback orbCallback) {
        return startStreaming(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * startStreaming with timeout
     *
     * You can start the data transmission of streaming service.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status startStreaming(final StartStreamingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "startStreaming",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Starting the stream returns nothing, so the reply must be empty.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }

    /**
     * stopEditingMode
     *
     * You can stop editing mode.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * ContentChangedInfo
     * </pre>
     */
    public Status stopEditingMode(final StopEditingModeCallback orbCallback) {
        return stopEditingMode(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * stopEditingMode with timeout
     *
     * You can stop editing mode.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * <br/>
     *  <p>
     *  <pre>
     * ContentChangedInfo
     * </pre>
     * @param timeout Timeout of the request
     */
    public Status stopEditingMode(final StopEditingModeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "stopEditingMode",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Unlike stopStreaming and pauseStreaming, this stop call expects exactly one
                    // element, a ContentChangedInfo. An empty reply is rejected here with
                    // ILLEGAL_RESPONSE, even though the same reply would be accepted by the other
                    // stop APIs.
                    if (result ==null || result.length() != 1) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    // The same ContentChangedInfo converter as startEditingMode is applied to
                    // element 0.
                    ContentChangedInfo res = ContentChangedInfo.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                    orbCallback.returnCb(res);
                }
            },
            timeout
        );
        return status;
    }

    /**
     * stopStreaming
     *
     * You can stop the data transmission of streaming service.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     */
    public Status stopStreaming(final StopStreamingCallback orbCallback) {
        return stopStreaming(orbCallback, Integer.MIN_VALUE);
    }

    /**
     * stopStreaming with timeout
     *
     * You can stop the data transmission of streaming service.
     * @param orbCallback version 1.0 <p>Callback which returns the Status
     * of the request and the response object
     * @param timeout Timeout of the request
     */
    public Status stopStreaming(final StopStreamingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray parameters = new JSONArray();
        final Status status = call(
            "stopStreaming",
            parameters,
            "1.0",
            new CallbackProxy(orbCallback){
                public void handleResult(JSONArray result) {
                    // Stopping the stream returns nothing, so the reply must be empty; a non-empty
                    // reply is reported as ILLEGAL_RESPONSE.
                    if (result ==null || result.length() != 0) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        return;
                    }
                    orbCallback.returnCb();
                }
            },
            timeout
        );
        return status;
    }
}
