/*
 * Gives empty bodies for the start, end, cancel, pause and resume callbacks of TransitionListener,
 * so a subclass overrides only the events it cares about.
 */
package tv.evrovel.android.ylsharelive;

import com.transitionseverywhere.Transition;

public abstract class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
