/*
 * Shows one feedback conversation and lets the user add text and image replies to it. onCreateView
 * refreshes the feedback agent's stored contact details when they are missing or belong to another
 * user, then loads the conversation named by the fragment argument and, only if it is found, wires
 * the reply list, pull-to-refresh and the input row. Sent text, saved images (posted through the
 * static handler) and push-notified developer replies all end in syncConversation, whose listener
 * stops the refresh spinner and scrolls the list. The unsent draft is stored in preferences in
 * onDestroy and put back in onResume.
 */
package com.vallevo.livestreaming.ui.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.fb.push.IFeedbackPush;
import com.umeng.fb.util.DeviceConfig;
import com.umeng.fb.util.FeedbackCache;
import com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.NoNetworkEvent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.feedback.di.FeedbackComponent;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackPresenter;
import com.vallevo.livestreaming.ui.feedback.mvp.FeedbackView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class FeedbackFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FeedbackView {

    /**
     * Argument key written by newInstance and read back in onCreateView to pick the conversation.
     */
    public static final String CONVERSATION_ID = "conversation_id";

    private RecyclerView replyList;
    private Context context;
    private EditText contentEditText;
    private FeedbackAgent agent;
    private Conversation conversation;
    private FeedbackAdapter adapter;
    private Button sendButton;
    private ImageButton pickImageButton;
    private LinearLayout sendLayout;
    private InterceptTouchSwipeRefreshLayout swipeRefresh;
    private FeedbackPush push;
    /**
     * Static, so one handler is shared by every instance and replaced each time onCreateView calls
     * initHandler.
     */
    private static Handler handler;
    @Inject
    EventBus bus;
    @Inject
    NetUtils netUtils;
    /**
     * Set in injectDependencies; providePresenter reads it, so injection must happen before the
     * presenter is created.
     */
    FeedbackComponent component;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public static FeedbackFragment newInstance(String conversationId) {

        FeedbackFragment fragment = new FeedbackFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CONVERSATION_ID, conversationId);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Halves both sides of a bitmap whose pixel memory exceeds 15 MB, recycling the original and
     * returning the new one; smaller bitmaps and null come back unchanged.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {

        if (bitmap == null)
            return null;


        int srcHeight = bitmap.getHeight();

        // Integer MB of pixel data; for example 3000 rows of 16000 bytes (4000 px wide at 4 bytes
        // each) gives 48000000 / 1024 / 1024 = 45, which is over 15, so that image is scaled to
        // 2000x1500.
        int memory = srcHeight * bitmap.getRowBytes() / 1024 / 1024;

        if (memory > 15) {
            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    srcHeight, matrix, true);
            recycle(bitmap);
            bitmap = bitmap2;
        }

        return bitmap;
    }

    private static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
    }

    /**
     * Decodes an image URI in two passes, the first reading only its size, so the second can
     * subsample it to about the screen's longer side; returns null when the size cannot be read.
     */
    private static synchronized Bitmap decodeSampledBitmap(
            Context context, Uri uri) throws IOException {
        Bitmap bitmap = null;

        ContentResolver resolver = context.getContentResolver();

        InputStream stream = resolver.openInputStream(uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(stream, null, options);
        // The bounds pass has consumed the stream, so the full decode reopens the URI.
        stream.close();

        // A size of -1 means the first pass could not decode the image; the method then returns
        // null without a second pass.
        if (!(options.outWidth == -1 || options.outHeight == -1)) {

            int maxSize = options.outHeight > options.outWidth ? options.outHeight
                    : options.outWidth;

            int inSampleSize = 1;

            int screenMaxSize = getScreenMaxSize(context);

            // Integer ratio of the image's longer side to the screen's; for example a 4000 px side
            // on a 1920 px screen gives 4000 / 1920 = 2, while images no larger than the screen
            // keep 1.
            if (maxSize > screenMaxSize)
                inSampleSize = maxSize / screenMaxSize;

            options.inJustDecodeBounds = false;

            options.inSampleSize = inSampleSize;

            InputStream stream2 = resolver.openInputStream(uri);

            bitmap = BitmapFactory.decodeStream(stream2, null, options);

            stream2.close();
        }

        return bitmap;
    }

    /**
     * The handler is created in onCreateView on the main thread, so its messages update the
     * conversation and the list there.
     */
    private void initHandler() {

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    // a picked image was saved; obj holds its file name
                    case 4:
                        // The reply has empty text and carries the saved file name (without .jpg)
                        // with the "image_reply" type.
                        conversation.addUserReply("", (String) msg.obj, "image_reply", -1);
                        syncConversation();
                        break;
                    // a developer reply arrived by push
                    case 0:
                        if (conversation != null)
                            syncConversation();
                        break;
                }
            }
        };
    }

    /**
     * Returns the larger of the default display's width and height, e.g. 1920 for a 1080x1920
     * screen.
     */
    private static int getScreenMaxSize(Context context) {

        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        display.getMetrics(metrics);

        int maxSize = metrics.heightPixels > metrics.widthPixels ? metrics.heightPixels
                : metrics.widthPixels;

        return maxSize;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onDestroy can clean the feedback cache.
        context = getActivity();
        initHandler();
        View view = inflater.inflate(R.layout.umeng_fb_fragment, null, false);

        agent = new FeedbackAgent(getActivity());

        UserInfo info = agent.getUserInfo();
        Self self = ValleVoApp.selfInfo();
        // Contact details are rebuilt when there is no stored info, no contact map or yolo_id, or
        // the stored yolo_id differs from the signed-in user's.
        if (info == null || info.getContact() == null || info.getContact().get("yolo_id") == null || !info.getContact().get("yolo_id").equals(self.yolo_id())) {
            info = new UserInfo();
            Map<String, String> contact = new HashMap();
            if (!TextUtils.isEmpty(self.username())) {
                contact.put("username", self.username());
            }
            if (!TextUtils.isEmpty(self.phone())) {
                contact.put("phone", self.phone());
            }
            // A uid of -1 is left out of the contact map.
            if (-1L != self.uid()) {
                contact.put("uid", String.valueOf(self.uid()));
            }
            if (!TextUtils.isEmpty(self.yolo_id())) {
                contact.put("yolo_id", self.yolo_id());
            }

            info.setContact(contact);
            agent.setUserInfo(info);
            // Emits once and runs updateUserInfo on the io scheduler, keeping the agent's update
            // off the main thread; errors go to the shared network error handler.
            rx.Observable.just("").observeOn(Schedulers.io()).subscribe(this::updateUserInfo, RxUtils.NetErrorProcessor);
        }

        push = FeedbackPush.getInstance(getActivity());
        push.setFBPushCallbacks(new PushCallbacks());

        // Requires arguments, as set by newInstance.
        String conversationId = getArguments().getString(CONVERSATION_ID);
        push.setConversationId(conversationId);
        if (!TextUtils.isEmpty(conversationId)) {
            conversation = agent.getConversationById(conversationId);
            // Opening the conversation clears the pending push info.
            push.clearPushInfo();
            // When the id is empty or unknown, none of the views, adapter or input row are set up,
            // which is why the lifecycle methods check contentEditText for null.
            if (conversation != null) {
                replyList = (RecyclerView) view
                        .findViewById(R.id.umeng_fb_reply_list);
                sendLayout = (LinearLayout) view
                        .findViewById(R.id.umeng_fb_send_layout);

                adapter = new FeedbackAdapter(getActivity(),
                        conversation);

                replyList.setAdapter(adapter);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                replyList.setLayoutManager(llm);

                swipeRefresh = (InterceptTouchSwipeRefreshLayout) view
                        .findViewById(R.id.umeng_fb_swipe_container);
                swipeRefresh.setOnRefreshListener(this);

                setupInputView(sendLayout);

                syncConversation();
            }
        }

        return view;
    }

    /**
     * The emitted value is ignored; it only triggers the agent's update.
     */
    void updateUserInfo(String photoUri) {
        agent.updateUserInfo();
    }

    @Override
    protected void injectDependencies() {
        component = (FeedbackComponent) getComponent(FeedbackComponent.class);
        component.inject(this);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void unbindViews() {

    }

    @NonNull
    public FeedbackPresenter providePresenter() {
        return component.presenter();
    }

    /**
     * Replaces the send layout's children with the inflated input row and looks up its edit text,
     * image button and send button inside that layout.
     */
    private void setupInputView(View progressSendLayout) {
        View inputView = View.inflate(getActivity(),
                R.layout.umeng_fb_input_conversation, null);
        ((ViewGroup) progressSendLayout).removeAllViews();
        ((ViewGroup) progressSendLayout).addView(inputView);

        contentEditText = (EditText) progressSendLayout
                .findViewById(R.id.mEtContent);

        pickImageButton = (ImageButton) progressSendLayout
                .findViewById(R.id.mIbPickImage);
        pickImageButton.setOnClickListener(this::pickImage);

        sendButton = (Button) progressSendLayout
                .findViewById(R.id.mBtnSend);
        // The send listener is attached only when the edit text was found, since onSendClicked
        // reads it.
        if (contentEditText != null) {
            sendButton.setOnClickListener(this::onSendClicked);
        }
    }

    void pickImage(View view) {

        Intent intent = new Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    void onSendClicked(View view) {


        // Offline, nothing is added and a NoNetworkEvent is posted on the bus instead.
        if (netUtils.isNetworkOn()) {


            String content = contentEditText.getText().toString().trim();

            // Text that is blank after trimming is dropped and the field keeps its content.
            if (!TextUtils.isEmpty(content)) {
                contentEditText.setText("");

                conversation.addUserReply(content);
                // Scrolls before syncing so the new reply shows at once.
                scrollToBottom();
                syncConversation();
            }
        } else {
            bus.post(new NoNetworkEvent());
        }
    }

    @Override
    public void onRefresh() {
        if (DeviceConfig.isOnline(getActivity())) {
            syncConversation();
        } else {
            // No sync runs offline, so no listener would stop the spinner; it is stopped here.
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Both listener callbacks stop the refresh spinner and scroll to the newest reply; it requires
     * a loaded conversation.
     */
    public void syncConversation() {
        final SyncListener listener = new SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> list) {
                swipeRefresh.setRefreshing(false);
                scrollToBottom();
            }

            @Override
            public void onReceiveDevReply(List<Reply> replies) {
                swipeRefresh.setRefreshing(false);
                scrollToBottom();
            }
        };

        conversation.sync(listener);
    }

    @SuppressLint("NewApi")
    void scrollToBottom() {
        // the list shows the conversation's replies as they are now, then scrolls to the last
        adapter.notifyDataSetChanged();
        int count = adapter.getItemCount();
        if (count > 0) {
            if (Build.VERSION.SDK_INT >= 9) {
                replyList.smoothScrollToPosition(adapter.getItemCount());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        push.setFbFragmentTag(true);

        // Restores the draft saved in onDestroy into an empty field. An empty or missing draft
        // leaves the field as it is.
        String trace = PreferenceUtils.getString("pref_feedback_draft", (String) null);
        if (!TextUtils.isEmpty(trace) && contentEditText != null && contentEditText.length() == 0) {
            contentEditText.setText(trace);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag set in onResume is cleared so it only holds while the fragment is resumed.
        push.setFbFragmentTag(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedbackCache.clean(context);
        // Without the input row there is no draft, so a saved one is left as it is.
        if (contentEditText == null)
            return;

        String content = contentEditText.getText().toString();

        // The draft is saved untrimmed; an empty field removes the saved one so onResume restores
        // nothing.
        if (!TextUtils.isEmpty(content)) {
            PreferenceUtils.putString("pref_feedback_draft", content);
        } else {
            PreferenceUtils.remove("pref_feedback_draft");
        }
    }

    /**
     * Sends a message carrying only its what code, reusing a pooled Message.
     */
    private void sendHandlerMessage(int msg) {
        Message message = Message.obtain();
        message.what = msg;
        handler.sendMessage(message);
    }

    private String newFileName() {

        // A random UUID makes each picked image's file name unique; the same name, without .jpg,
        // is passed on to the conversation reply.
        return ("R" + UUID.randomUUID().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 1:

                    if (data == null)
                        return;

                    Uri uri = data.getData();

                    String tFileName = newFileName();

                    // Images are written under the app's internal files directory, created on
                    // first use.
                    File imageDir = new File(getActivity().getFilesDir()
                            .getAbsolutePath() + "/umeng/fb/image/");
                    if (!imageDir.exists())
                        imageDir.mkdirs();
                    File imageFile = new File(imageDir, tFileName + ".jpg");

                    FileOutputStream outputStream = null;

                    Bitmap bitmap = null;
                    try {

                        if (imageFile.exists()) {
                            imageFile.createNewFile();
                        }

                        // Decoding and compressing may yield null, in which case no JPEG data is
                        // written.
                        bitmap = decodeSampledBitmap(getActivity(), uri);

                        bitmap = compressBitmap(bitmap);

                        outputStream = new FileOutputStream(imageFile);

                        if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)) {
                            Timber.d("image: " + imageFile.length());
                        }

                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = tFileName;
                        // Hands the file name to the handler as message 4, which adds the image
                        // reply and syncs.
                        handler.sendMessage(msg);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success and on IOException: the bitmap is freed after the JPEG
                        // is written, and closeQuietly also accepts a null stream.
                        recycle(bitmap);
                        IOUtils.closeQuietly(outputStream);
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Forwards a push-reported developer reply to the handler as message 0, then clears the stored
     * push info.
     */
    class PushCallbacks implements IFeedbackPush.IFeedbackPushCallbacks {
        @Override
        public void onAddPushDevReply() {
            sendHandlerMessage(0);
            push.clearPushInfo();
        }
    }
}
