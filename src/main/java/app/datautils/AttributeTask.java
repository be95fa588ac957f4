/*
 * Runs one of two background jobs, chosen by the kind that each constructor sets: kind 0 records a
 * device attribute, and kind 1 handles a push payload bundle. The attribute job sends a tracking
 * event only for a device attribute with a simple value that is new, changed or forced. It then
 * saves the sent name and value locally, so the next identical call is skipped. The payload job
 * parses the bundle and may delete the named folder from the media cache, but only after checking
 * that the folder resolves inside the cache root. Both jobs catch every Throwable and log it
 * instead of throwing.
 */
package app.datautils;

import android.content.Context;
import android.os.Bundle;

import app.deviceattribute.AttributeAlreadySentLog;
import app.deviceattribute.AttributeLog;
import app.deviceattribute.AttributeSendLog;
import app.deviceattribute.DeviceAttributeHandler;
import app.deviceattribute.TrackAttributeLog;
import app.evaluator.InstanceRegistry;
import app.storage4.MediaCacheDownloader;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.model.AttributeType;
import app.model.SdkInstance;
import app.model.TrackEvent;
import app.model.UserAttribute;
import app.pairs.AttributePair;
import app.parser.PayloadParser;
import app.payload.ParsedPayload;
import app.repository.AttributeStore;
import app.text.StringUtils;
import push.display.EmptyFolderLog;
import push.display.PayloadFailureLog;
import push.display.PayloadReceivedLog;
import push.display.SilentPushLog;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.json.JSONObject;

public final class AttributeTask implements Runnable {
    /**
     * 0 selects the device-attribute job; any other value runs the payload job in run().
     */
    public final int kind;

    // field slots reused by both tasks (see the constructors); only valid for their kind
    public final Object owner;
    public final Object payload;
    /**
     * For kind 0 this forces a send even when the stored value matches; for kind 1 it marks the
     * payload as fetched, which makes silent payloads stop early.
     */
    public final boolean force;
    public final Context context;

    public AttributeTask(DeviceAttributeOwner deviceAttributeOwner, Context context,
                                UserAttribute attribute, boolean isKeepLastSeen) {
        this.kind = 0;
        this.owner = deviceAttributeOwner;
        this.context = context;
        this.payload = attribute;
        this.force = isKeepLastSeen;
    }

    public AttributeTask(Context context, SdkInstance sdkInstance, Bundle bundle, boolean isFetched) {
        this.kind = 1;
        this.context = context;
        this.owner = sdkInstance;
        this.payload = bundle;
        this.force = isFetched;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                DeviceAttributeOwner deviceAttributeOwner = (DeviceAttributeOwner) this.owner;
                Context context = this.context;
                UserAttribute attribute = (UserAttribute) this.payload;
                boolean keepLastSeen = this.force;
                Intrinsics.checkNotNullParameter(deviceAttributeOwner, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(attribute, "$attribute");
                DeviceAttributeHandler deviceAttributeHandler = deviceAttributeOwner.deviceAttributeHandler;
                Objects.requireNonNull(deviceAttributeHandler);
                try {
                    Logger.log$default(deviceAttributeHandler.sdkInstance.logger, 0, null, null, new TrackAttributeLog(deviceAttributeHandler, attribute, keepLastSeen), 7);
                    // Tracking must be enabled for this instance, and only DEVICE-type attributes
                    // are handled; anything else ends here with no further log.
                    if (!DataUtils.isTrackingEnabled(context, deviceAttributeHandler.sdkInstance) || attribute.type != AttributeType.DEVICE) {
                        return;
                    }
                    Object value = attribute.value;
                    // Only String, Integer, Long, Double, Float and Boolean values go on; any
                    // other type, and a null value, return here.
                    if (!((value instanceof String) || (value instanceof Integer) || (value instanceof Long) || (value instanceof Double) || (value instanceof Float) || (value instanceof Boolean))) {
                        return;
                    }

                    // The stored comparison uses the string form, so Integer 14 and String "14"
                    // count as the same value.
                    AttributePair attributePair = new AttributePair(attribute.name, value.toString());
                    AttributeStore remoteRepository = InstanceRegistry.instance.getRemoteManager(context, deviceAttributeHandler.sdkInstance);
                    AttributePair attribute2 = null;
                    AttributePair findAttribute = remoteRepository.findAttribute((String) attributePair.name);
                    // Send when forced, when nothing is stored under this name, or when the stored
                    // name or value differs. For example, a stored ("os_version", "13") and a new
                    // value 14 compare "14" with "13", so it is sent, while a stored "14" with
                    // keepLastSeen false leaves attribute2 null.
                    if (keepLastSeen || findAttribute == null || !Intrinsics.areEqual((String) attributePair.name, (String) findAttribute.name) || !Intrinsics.areEqual((String) attributePair.value, (String) findAttribute.value)) {
                        attribute2 = attributePair;
                    }
                    if (attribute2 == null) {
                        Logger.log$default(deviceAttributeHandler.sdkInstance.logger, 0, null, null, new AttributeAlreadySentLog(deviceAttributeHandler), 7);
                        return;
                    }
                    Logger.log$default(deviceAttributeHandler.sdkInstance.logger, 0, null, null, new AttributeSendLog(deviceAttributeHandler), 7);
                    JSONObject jsonObject = new JSONObject();
                    // The event carries the original typed value, not the string form used for the
                    // comparison.
                    jsonObject.put(attribute.name, attribute.value);
                    DataUtils.writeDataPoint(context, new TrackEvent("EVENT_ACTION_DEVICE_ATTRIBUTE", jsonObject), deviceAttributeHandler.sdkInstance);
                    // This runs only after the data point is written, so if writing throws,
                    // nothing is stored and a later call tries the send again.
                    remoteRepository.localRepository.saveDeviceAttribute(attribute2);
                    return;
                } catch (Throwable th) {
                    Logger.log$default(deviceAttributeHandler.sdkInstance.logger, 1, th, null, new AttributeLog(deviceAttributeHandler), 4);
                    return;
                }
            }
            default: {
                Context context2 = this.context;
                SdkInstance sdkInstance = (SdkInstance) this.owner;
                Bundle bundle = (Bundle) this.payload;
                boolean isFetched = this.force;
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(sdkInstance, "$sdkInstance");
                Intrinsics.checkNotNullParameter(bundle, "$payload");
                try {
                    Logger.log$default(sdkInstance.logger, 0, null, null, new PayloadReceivedLog(isFetched, bundle), 7);
                    ParsedPayload parse = new PayloadParser(sdkInstance).parse(bundle);
                    // A payload without a folder name has nothing to clean up, so processing stops
                    // here.
                    if (StringUtils.isBlank(parse.folder)) {
                        Logger.log$default(sdkInstance.logger, 0, null, null, EmptyFolderLog.INSTANCE, 7);
                        return;
                    }
                    ParsedPayload notificationPayload = parse;
                    // A silent payload that was fetched stops here; a silent one that was not
                    // fetched still goes on to the cache cleanup.
                    if (notificationPayload.options.silent && isFetched) {
                        Logger.log$default(sdkInstance.logger, 0, null, null, SilentPushLog.INSTANCE, 7);
                        return;
                    }
                    MediaCacheDownloader download = new MediaCacheDownloader(context2, sdkInstance);
                    if (download.isEligible(notificationPayload.folder)) {
                        String folder = notificationPayload.folder;
                        Intrinsics.checkNotNullParameter(folder, "folder");
                        // The folder name comes from the payload, so it may contain ".." or
                        // separators; the check below keeps the delete within cacheRoot.
                        File folderDirectory = new File(download.cacheRoot + "/" + folder);
                        // For example, with cacheRoot "/c/media" and folder "../db", the canonical
                        // path "/c/db" does not start with "/c/media/", so nothing is deleted.
                        if (!isInsideDirectory(new File(download.cacheRoot + "/"), folderDirectory)) {
                            return;
                        }
                        download.deleteFolder(folderDirectory);
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    Logger.log$default(sdkInstance.logger, 1, th2, null, PayloadFailureLog.INSTANCE, 4);
                    return;
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and requires the target to
     * lie strictly below base. An IOException from resolving goes up to run()'s catch and is
     * logged.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator stops a sibling such as "/c/media2" from passing as inside
        // "/c/media". It also rejects base itself: folder "." resolves to "/c/media", which lacks
        // the trailing "/".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
