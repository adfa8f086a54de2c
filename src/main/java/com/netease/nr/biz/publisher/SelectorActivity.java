/*
 * A media selector screen built on MediaSelectorActivity whose overridden hooks and permission
 * callbacks all run through MethodTimeAspect's around advice. initStaticParts, run once from the
 * static block, builds one static join point per wrapped method. Each wrapper builds a runtime
 * JoinPoint from its static part, packs the instance, arguments and join point into a closure for
 * aroundNr, and rethrows any failure through sneakyThrow. Static final helpers next to them take
 * the same arguments and carry the behaviour: a MediaSelectorPresenter, layout 0,
 * DetailActivity.class, a selection-limit toast, camera then storage permission requests with code
 * 6, a photo-or-video dialog, and handling for grants and denials.
 */
package com.netease.nr.biz.publisher;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nr.biz.publisher.util.DialogUtils;
import com.netease.patch.MethodTimeAspect;
import com.netease.publisher.base.BasePresenter;
import com.netease.publisher.config.PublisherConfig;
import com.netease.publisher.selector.MediaSelectorActivity;
import com.netease.publisher.selector.MediaSelectorPresenter;
import com.netease.util.permission.PermissionHelper;
import com.netease.util.permission.annotation.PermissionDenied;
import com.netease.util.permission.annotation.PermissionGranted;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SelectorActivity extends MediaSelectorActivity<DetailActivity> {
    /**
     * Each of these ten static parts is assigned in initStaticParts during class initialisation,
     * before any wrapper can run. Each wrapper then reads its own part on every call.
     */
    private static JoinPoint.StaticPart onCameraClickPoint;
    private static JoinPoint.StaticPart onRequestPermissionsResultPoint;
    private static JoinPoint.StaticPart deniedPermissionPoint;
    private static JoinPoint.StaticPart grantedPermissionPoint;
    private static JoinPoint.StaticPart getContentViewResourcePoint;
    private static JoinPoint.StaticPart getPresenterPoint;
    private static JoinPoint.StaticPart indexOutOfMaxSelectedNumberPoint;
    private static JoinPoint.StaticPart getDetailActivityClassPoint;
    private static JoinPoint.StaticPart accessGotoVideoRecordPoint;
    private static JoinPoint.StaticPart accessGotoCameraPoint;

    static {
        initStaticParts();
    }

    public BasePresenter getPresenter() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getPresenterPoint, this, this);
            // The advice returns Object, so the result is cast to BasePresenter. A
            // ClassCastException raised here is caught below and rethrown unchanged.
            return (BasePresenter) MethodTimeAspect.aspectOf()
                    .aroundNr(new PresenterClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public int getContentViewResource() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getContentViewResourcePoint, this, this);
            // Conversions.intValue unboxes the advice's Object result into the int this hook must
            // return.
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new ContentViewResourceClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void indexOutOfMaxSelectedNumber(int selectType) {
        try {
            // selectType is boxed twice: once for the join point's argument list and once for the
            // closure's array.
            JoinPoint joinPoint = Factory.makeJP(indexOutOfMaxSelectedNumberPoint, this, this,
                    Conversions.intObject(selectType));
            MethodTimeAspect.aspectOf()
                    .aroundNr(new MaxSelectedClosure(new Object[]{this, Conversions.intObject(selectType), joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public Class<DetailActivity> getDetailActivityClass() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getDetailActivityClassPoint, this, this);
            // A raw Class cast, because the advice's Object result carries no generic type.
            return (Class) MethodTimeAspect.aspectOf()
                    .aroundNr(new DetailActivityClassClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void onCameraClick() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCameraClickPoint, this, this);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new CameraClickClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shares request code 6 with the permission requests made in showCameraDialog.
     */
    @PermissionDenied(requestCode = 6)
    protected void deniedPermission(@NonNull String ... permissions) {
        try {
            // The varargs array is cast to Object so that makeJP records it as one argument,
            // rather than taking the array as the whole argument list.
            JoinPoint joinPoint = Factory.makeJP(deniedPermissionPoint, this, this, (Object) permissions);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new DeniedPermissionClosure(new Object[]{this, permissions, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @PermissionGranted(requestCode = 6)
    protected void grantedPermission(@NonNull String ... permissions) {
        try {
            JoinPoint joinPoint = Factory.makeJP(grantedPermissionPoint, this, this, (Object) permissions);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new GrantedPermissionClosure(new Object[]{this, permissions, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // The three parameters go in as an Object[] so the join point records requestCode,
            // permissions and grantResults as separate arguments; requestCode is boxed first.
            JoinPoint joinPoint = Factory.makeJP(onRequestPermissionsResultPoint, this, this,
                    new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
            MethodTimeAspect.aspectOf()
                    .aroundNr(new RequestPermissionsResultClosure(new Object[]{this, Conversions.intObject(requestCode), permissions, grantResults, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the join point has null this and target and holds the activity only as its
     * argument. It is called from the dialog's negative button in showCameraDialog, and
     * accessGotoCamera from the positive one.
     */
    static void accessGotoVideoRecord(SelectorActivity selectorActivity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessGotoVideoRecordPoint, null, null, selectorActivity);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new GotoVideoRecordAccessClosure(new Object[]{selectorActivity, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static void accessGotoCamera(SelectorActivity selectorActivity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessGotoCameraPoint, null, null, selectorActivity);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new GotoCameraAccessClosure(new Object[]{selectorActivity, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectorActivity.java", SelectorActivity.class);
        // These strings are what the join points report as each method's name, declaring type,
        // parameter types and names, and return type. Renaming a wrapped method or changing its
        // parameters leaves the matching string here stale until it is edited.
        onCameraClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCameraClick", "com.netease.nr.biz.publisher.SelectorActivity", "", "", "", "void"), 27);
        onRequestPermissionsResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRequestPermissionsResult", "com.netease.nr.biz.publisher.SelectorActivity", "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 59);
        deniedPermissionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "deniedPermission", "com.netease.nr.biz.publisher.SelectorActivity", "[Ljava.lang.String;", "permissions", "", "void"), 65);
        grantedPermissionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "grantedPermission", "com.netease.nr.biz.publisher.SelectorActivity", "[Ljava.lang.String;", "permissions", "", "void"), 85);
        getContentViewResourcePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentViewResource", "com.netease.nr.biz.publisher.SelectorActivity", "", "", "", "int"), 93);
        getPresenterPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPresenter", "com.netease.nr.biz.publisher.SelectorActivity", "", "", "", "com.netease.publisher.base.c"), 98);
        indexOutOfMaxSelectedNumberPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "indexOutOfMaxSelectedNumber", "com.netease.nr.biz.publisher.SelectorActivity", "int", "selectType", "", "void"), 104);
        getDetailActivityClassPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetailActivityClass", "com.netease.nr.biz.publisher.SelectorActivity", "", "", "", "java.lang.Class"), 115);
        accessGotoVideoRecordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.netease.nr.biz.publisher.SelectorActivity", "com.netease.nr.biz.publisher.SelectorActivity", "x0", "", "void"), 23);
        accessGotoCameraPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$100", "com.netease.nr.biz.publisher.SelectorActivity", "com.netease.nr.biz.publisher.SelectorActivity", "x0", "", "void"), 23);
    }

    /**
     * Builds a new MediaSelectorPresenter bound to this activity on every call, so nothing is
     * cached.
     */
    static final  BasePresenter createPresenter(SelectorActivity selectorActivity, JoinPoint joinPoint) {
        return new MediaSelectorPresenter(selectorActivity);
    }

    /**
     * Returns 0 for every instance.
     */
    static final  int contentViewResource(SelectorActivity selectorActivity, JoinPoint joinPoint) {
        return 0;
    }

    /**
     * selectType 2 picks the photo wording ("at most %d photos"); any other value picks the video
     * wording. Both messages show PublisherConfig.maxSelectedNumber, so with a limit of 9 and
     * selectType 2 the toast reads at most 9 photos.
     */
    static final  void showMaxSelectedToast(SelectorActivity selectorActivity, int selectType, JoinPoint joinPoint) {
        String format;
        if (2 == selectType) {
            format = String.format("最多选择%d张照片", Integer.valueOf(PublisherConfig.maxSelectedNumber));
        } else {
            format = String.format("最多选择%d个视频", Integer.valueOf(PublisherConfig.maxSelectedNumber));
        }
        // Duration 0 is Toast.LENGTH_SHORT, and the toast is shown on the activity's base context.
        Toast.makeText(selectorActivity.getBaseContext(), format, 0).show();
    }

    /**
     * Opens video recording on the given activity.
     */
    static final void accessFirstStep(SelectorActivity selectorActivity, JoinPoint joinPoint) {
        selectorActivity.gotoVideoRecord();
    }

    /**
     * Opens the camera on the given activity.
     */
    static final void accessSecondStep(SelectorActivity selectorActivity, JoinPoint joinPoint) {
        selectorActivity.gotoCamera();
    }

    static final  Class detailActivityClass(SelectorActivity selectorActivity, JoinPoint joinPoint) {
        return DetailActivity.class;
    }

    /**
     * Only permissions[0] is checked; an empty answer does not reach here.
     * When camera or storage is granted, this calls onCameraClick again.
     */
    static final  void callCameraOnGranted(SelectorActivity selectorActivity, String[] permissions, JoinPoint joinPoint) {
        if (TextUtils.equals("android.permission.CAMERA", permissions[0]) || TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permissions[0])) {
            selectorActivity.onCameraClick();
        }
    }

    /**
     * Only permissions[0] is read. A camera denial and a storage denial show different first
     * string resources, but share the second string and the dialog tag. Any other permission shows
     * no dialog.
     */
    static final  void showDeniedDialog(SelectorActivity selectorActivity, String[] permissions, JoinPoint joinPoint) {
        if (TextUtils.equals("android.permission.CAMERA", permissions[0])) {
            DialogUtils.showDialog(selectorActivity, null, selectorActivity.getString(2131230826), null, selectorActivity.getString(2131230830), "permissions_dialog_tag");
        } else if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permissions[0])) {
            DialogUtils.showDialog(selectorActivity, null, selectorActivity.getString(2131230837), null, selectorActivity.getString(2131230830), "permissions_dialog_tag");
        }
    }

    static final  void handlePermissionResult(SelectorActivity selectorActivity, int requestCode, String[] permissions, int[] grantResults, JoinPoint joinPoint) {
        // requestCode & 255 keeps only the low eight bits before PermissionHelper matches it. For
        // example, 6 stays 6, and 262 also becomes 6.
        PermissionHelper.onRequestPermissionsResult(selectorActivity, requestCode & 255, permissions, grantResults);
    }

    /**
     * Camera is checked before storage. A missing permission triggers one request with code 6 and
     * returns without showing a dialog, so each call asks for at most one permission. The choice
     * dialog appears only when both permissions are held.
     */
    static final  void showCameraDialog(final SelectorActivity selectorActivity, JoinPoint joinPoint) {
        if (!PermissionHelper.hasPermission("android.permission.CAMERA")) {
            PermissionHelper.requestPermissions(selectorActivity, 6, new String[]{"android.permission.CAMERA"});
        } else if (!PermissionHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermissions(selectorActivity, 6, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            // The dialog asks whether to take a photo or record video. The negative button
            // ("record") leads to video recording and the positive button ("photo") leads to the
            // camera, both through the static wrappers, so the aspect also sees these calls.
            DialogUtils.show(selectorActivity, "dialog_tag", DialogUtils.createDialog(null, "选择拍照还是录像？", "录像", "拍照", new DialogUtils.OnButtonClickListener() {

                @Override
                public void onNegativeClick() {
                    accessGotoVideoRecord(selectorActivity);
                }

                @Override
                public void onPositiveClick() {
                    accessGotoCamera(selectorActivity);
                }
            }));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at runtime, so it raises no ClassCastException
        // and the original throwable propagates as it is. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
