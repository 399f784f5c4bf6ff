/*
 * Loads the emoticon sets for ValleVoApp.selfUid() from EmoticonRepo on an IO thread and shows
 * them in a ViewPager whose page changes drive the dot indicator. The lifecycle order matters.
 * onAttach finds the controller, and onCreate injects dependencies based on that controller's
 * type. bindView builds the adapter and starts loading, and onDetach clears the controller and
 * cancels the load. The last selected page is kept in preferences and restored when the sets
 * arrive.
 */
package com.vallevo.livestreaming.ui.emoticon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.model.emoticon.Emoticon;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.emoticon.EmoticonRepo;
import com.vallevo.livestreaming.ui.emoticon.adapter.EmoticonPagerAdapter;
import com.vallevo.livestreaming.ui.im_conversation_messages.di.ConversationComponent;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import java.util.List;

import javax.inject.Inject;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom dialog that pages through emoticon sets. A chosen emoticon is forwarded to the host
 * controller and the dialog then closes via dismiss().
 */
public class EmotionDialog extends BaseBottomDialog implements
        EmoticonPagerAdapter.OnEmoticonPageClickListener,
        EmotionPanelController {


    @Inject
    EventBus eventBus;

    @Inject
    EmoticonRepo emoticonRepo;

    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicator;
    @BindView(R.id.mVpEmotions)
    ViewPager mVpEmotions;

    /**
     * Receives chosen emoticons; it is set in onAttach and becomes null after onDetach.
     */
    private EmotionPanelController panelController;
    private EmoticonPagerAdapter adapter;
    /**
     * Pending repository load, cancelled in onDetach so that a late result does not reach a
     * detached dialog.
     */
    private Subscription loadSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity wins over the target fragment; if neither implements the interface,
        // the dialog cannot forward choices, so attaching fails.
        if (context instanceof EmotionPanelController) {
            panelController = (EmotionPanelController) context;
        } else if (getTargetFragment() instanceof EmotionPanelController) {
            panelController = (EmotionPanelController) getTargetFragment();
        } else {
            throw new IllegalStateException(" Target fragment must implement EmotionPanelController");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on panelController having been set in onAttach, which runs before onCreate.
        injectDependencies();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        panelController = null;
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
    }


    @Override
    public int getHeight() {
        return getResources().getDimensionPixelSize(R.dimen.emotion_layout_height);
    }

    // The room screen and the conversation screen provide different components
    protected void injectDependencies() {
        // Otherwise the target fragment's activity must implement HasComponent for
        // ConversationComponent, or the cast fails.
        if (panelController instanceof RoomActivity) {
            getComponent(RoomComponent.class).inject(this);
        } else {
            ConversationComponent c = ((HasComponent<ConversationComponent>) (getTargetFragment().getActivity())).getComponent();
            c.injectEmotionDialog(this);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ui_emotion_dialog_fragment;
    }


    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);

        adapter = new EmoticonPagerAdapter(getContext(),this);
        mVpEmotions.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so swiping between nearby pages
        // does not rebuild them.
        mVpEmotions.setOffscreenPageLimit(2);
        loadEmoticons();
    }

    @Override
    public float getDimAmount() {
        // A dim amount of zero leaves the content behind the dialog undimmed.
        return 0;
    }

    private void loadEmoticons() {
        // Results are delivered on the main thread because onEmoticonsLoaded touches views; errors
        // are passed to RxUtils.IgnoreErrorProcessor.
        loadSubscription = emoticonRepo.getEmoticons(ValleVoApp.selfUid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmoticonsLoadedAction.create(this),
                        RxUtils.IgnoreErrorProcessor);
    }


    void onEmoticonsLoaded(List emoticons) {
        // A null or empty list shows nothing, and the toast appears only when
        // AppConfigModule.SHOW_LOG is on.
        if (emoticons != null && emoticons.size() >= 1) {
            showEmoticons(emoticons);
        } else {
            if (AppConfigModule.SHOW_LOG) {
                ToastUtils.showShortText("load emotion fail");
            }
        }
    }

    private void showEmoticons(List<Emoticon> emoticons) {
        adapter.addEmoticons(emoticons);
        mVpEmotions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection refreshes the indicator through the adapter and stores the page
                // for the next opening.
                adapter.dispatchClick(position, EmotionDialog.this);
                saveLastSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        int lastSelectedPage = loadLastSelectedPage();
        // A saved page beyond the current set count falls back to the first page. For example,
        // saved page 4 with 3 pages gives 4 > 2, so page 0 is shown.
        if (lastSelectedPage > adapter.getCount() - 1) {
            lastSelectedPage = 0;
        }
        mVpEmotions.setCurrentItem(lastSelectedPage, false);
        // Called directly so that the restored page updates the indicator without depending on a
        // page-change callback.
        adapter.dispatchClick(lastSelectedPage, EmotionDialog.this);
    }

    private int loadLastSelectedPage() {
        return PreferenceUtils.getInt("PREF_EMOTION_LAST_SELECT_PAGE", 0);
    }

    private void saveLastSelectedPage(int pageIndex) {
        PreferenceUtils.putInt("PREF_EMOTION_LAST_SELECT_PAGE", pageIndex);
    }

    protected <C> C getComponent(Class<C> componentClass) {
        // The hosting activity must implement HasComponent, or the cast fails.
        return componentClass.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    public void onEmoticonPageClicked(int page, int numPages) {
        // Passes both values straight to the indicator, which treats the first as the dot count
        // and the second as the selected index.
        mIndicator.updateDots(page, numPages);
    }

    @Override
    public void sendEmotion(EmoticonInfo emoInfo) {
        // Forwards the emoticon first, then closes the dialog.
        panelController.sendEmotion(emoInfo);
        dismiss();
    }
}
