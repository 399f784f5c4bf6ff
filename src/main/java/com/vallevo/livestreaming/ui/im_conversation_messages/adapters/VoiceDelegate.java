/*
 * Base delegate for voice rows. It accepts FileMessage items that pass the subclass's sender test,
 * sizes the bubble from the message's progress, and shows an unread dot for other users' unread
 * messages. The playing message is tracked in the static VH.playingMessageId, which every holder
 * and the adapter share. A click either stops playback or hands the file to VoiceActions and
 * starts the holder's self-reposting animation, and an unread message is swapped for a read copy
 * in the item list.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.FileMessage;

import java.io.File;
import java.util.List;

abstract class VoiceDelegate extends IMMessageDelegate {

  private static final int MAX_DURATION_SECONDS = 21;

  private final VoiceActions listener;
  /**
   * Pixel sizes read from resources: the width at progress 1, and the extra width added for each
   * further unit of progress.
   */
  private final int minWidth;
  private final int widthPerSecond;

  VoiceDelegate(VoiceActions listener, Resources resources, boolean selecting) {
    super(selecting, listener);
    this.listener = listener;
    minWidth = resources.getDimensionPixelSize(R.dimen.im_voice_message_min_width);
    widthPerSecond = resources.getDimensionPixelSize(R.dimen.im_voice_message_delta_width_per_second);
  }

  /**
   * Clears the shared playing id without touching any view. Animating holders notice on their next
   * run tick and stop.
   */
  static void resetPlayingState() {
    VH.playingMessageId = "";
  }

  @Override
  public boolean isForViewType(@android.support.annotation.NonNull List<BaseMessage> items, int position) {
    // FileMessage items are treated as voice rows here, and the subclass's acceptsMessage decides
    // the side.
    return items.get(position) instanceof FileMessage && acceptsMessage(items.get(position));
  }

  @android.support.annotation.NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new VH(inflateItemView(parent));
  }

  @Override
  public void onBindViewHolder(@android.support.annotation.NonNull List<BaseMessage> items, int position,
      @android.support.annotation.NonNull RecyclerView.ViewHolder holder) {
    super.onBindViewHolder(items, position, holder);
    final VH vh = (VH) holder;
    FileMessage message = (FileMessage) items.get(position);
    vh.setMessageId(message.getMessageId());
    // A recycled holder that is bound to the currently playing message restarts its animation.
    if (vh.isPlaying()) {
      vh.startPlaying(message.getMessageId());
    }
    vh.mTvDuration.setText(String.format(vh.mTvDuration.getResources()
        .getString(R.string.voice_message_duration_formatter), message.getProgress()));


    ViewGroup.LayoutParams layoutParams = vh.mVoice.getLayoutParams();

    // The width grows by widthPerSecond for each unit of progress above 1 and stops growing at 21.
    // For example, progress 5 gives minWidth + 4 × widthPerSecond, and progress 30 gives minWidth
    // + 20 × widthPerSecond.
    layoutParams.width = minWidth + (message.getProgress() < MAX_DURATION_SECONDS
        ? message.getProgress() - 1
        : 20) * widthPerSecond;
    vh.mVoice.setLayoutParams(layoutParams);
    // A new listener is created on every bind, capturing this position and the adapter's list.
    vh.mVoice.setOnClickListener(VoiceClickListener.create(this, vh, message, items, position));

    // Shows the idle frame (level 2, STATE_IDLE). If the row is playing, the next animation tick
    // moves it on to frame 1.
    vh.playingDrawable.setLevel(2); // reset

    // The dot is only for other users' messages, so an unread message sent by the current user
    // never shows it.
    if (message.isUnread() && !ValleVoApp.isMyself(message.getSender().uid())) {
      vh.mUnReadIndicator.setVisibility(View.VISIBLE);
    } else {
      vh.mUnReadIndicator.setVisibility(View.GONE);
    }
  }

  void onVoiceClicked(VH vh, FileMessage message, @android.support.annotation.NonNull List items, int position,
      View view) {
    vh.mUnReadIndicator.setVisibility(View.GONE);
    // Clicking the playing row stops it. The listener is told to clear the selection, and the
    // shared id is cleared, which ends the animation on its next tick.
    if (vh.isPlaying()) {
      listener.clearVoiceSelection();
      resetPlayingState();
    } else {
      // Otherwise the file is handed over for playback and this holder becomes the playing one.
      // Any other holder still animating sees a different id at its next tick and stops.
      listener.onVoiceFileReady(message.getMessageId(), message.getFile());
      vh.startPlaying(message.getMessageId());
    }
    if (message.isUnread()) {
      // Swaps in a read copy wherever the message sits now, since the list may have shifted since
      // the row was bound.
      int currentPosition = items.indexOf(message);
      if (currentPosition >= 0) {
        items.set(currentPosition, FileMessage.markFileRead(message));
      }
    }
  }

  interface VoiceActions extends MessageListener {
    void onVoiceFileReady(String messageId, File file);

    void clearVoiceSelection();
  }

  /**
   * Holder for a voice row that also drives its own playing animation as a Runnable.
   */
  static class VH extends BaseImVH implements Runnable {
    static final int ANIMATION_INTERVAL_MS = 200;
    static final int STATE_IDLE = 2;
    /**
     * Id of the message being played, shared by every holder and by the adapter. It is volatile so
     * that a write from any thread is seen by the main-thread animation.
     */
    static volatile String playingMessageId = "";

    @BindView(R.id.mVoice)
    View mVoice;
    @BindView(R.id.mPlayingIndicator)
    ImageView mPlayingIndicatorView;
    @BindView(R.id.mTvDuration)
    TextView mTvDuration;
    @BindView(R.id.mUnReadIndicator)
    View mUnReadIndicator;

    private String messageId;
    /**
     * Main-looper handler, so run() and the frame changes execute on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int animationLevel;
    private Drawable playingDrawable;

    public VH(View itemView) {
      super(itemView);
      // mPlayingIndicatorView must already be bound when super(itemView) returns, or this read
      // fails.
      playingDrawable = mPlayingIndicatorView.getDrawable();
    }

    boolean isPlaying() {
      return messageId.equals(playingMessageId);
    }

    private void setMessageId(String messageId) {
      this.messageId = messageId;
    }

    /**
     * Marks messageId as playing and starts the frame loop at level 0, with the first tick after
     * 200 ms.
     */
    void startPlaying(String messageId) {
      playingMessageId = messageId;
      animationLevel = 0;
      playingDrawable.setLevel(animationLevel);
      handler.postDelayed(this, ANIMATION_INTERVAL_MS);
    }

    void stopPlaying() {
      animationLevel = STATE_IDLE;
      playingDrawable.setLevel(animationLevel);
      handler.removeCallbacks(this);
    }

    /**
     * Cycles the drawable level 0, 1, 2, 0 every 200 ms while this holder's message is the playing
     * one. Once it is not, for example after the holder was rebound to another message, it drops
     * to the idle level and stops reposting.
     */
    @Override
    public void run() {
      if (!isPlaying()) {
        stopPlaying();
      } else {
        animationLevel++;
        animationLevel %= 3;
        playingDrawable.setLevel(animationLevel);
        handler.postDelayed(this, ANIMATION_INTERVAL_MS);
      }
    }
  }

  /**
   * Holder for the current user's voice rows, adding the send-progress and send-failed views.
   */
  static class RightVH extends VH {
    @BindView(R.id.mSendIndicator)
    AVLoadingIndicatorView mSendIndicator;
    @BindView(R.id.mSendFail)
    ImageView mSendFail;

    public RightVH(View itemView) {
      super(itemView);
    }
  }
}
