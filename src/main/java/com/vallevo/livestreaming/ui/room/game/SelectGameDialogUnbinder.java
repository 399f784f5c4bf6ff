/*
 * Wires four game buttons of a SelectGameDialog through ButterKnife, each click calling the
 * matching game method on the dialog. No dialog fields are set, so the unbinder keeps its own view
 * references to detach the listeners in unbind.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class SelectGameDialogUnbinder<T extends SelectGameDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; set once in the constructor.
   */
  private View viewGameFranticShot;

  private View viewGameSpeedFight;

  private View viewGameChuiNiu;

  private View viewGameHuangjinKuanggong;

  public SelectGameDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description quoted here names the method in the
    // error message.
    view = finder.findRequiredView(source, R.id.game_frantic_shot, "method 'gameFranticShot'");
    viewGameFranticShot = view;
    // DebouncingOnClickListener ignores repeat clicks until the re-enable it posts to the main
    // thread runs, so a fast double tap calls the game method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameFranticShot();
      }
    });
    view = finder.findRequiredView(source, R.id.game_speed_fight, "method 'gameSpeedFight'");
    viewGameSpeedFight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameSpeedFight();
      }
    });
    view = finder.findRequiredView(source, R.id.game_chui_niu, "method 'gameChuiNiu'");
    viewGameChuiNiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameChuiNiu();
      }
    });
    view = finder.findRequiredView(source, R.id.game_huangjin_kuanggong, "method 'gameHuangjinKuanggong'");
    viewGameHuangjinKuanggong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameHuangjinKuanggong();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; no dialog fields need clearing because none were bound.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing each listener drops the reference from the view back to the dialog through the
    // anonymous class.
    viewGameFranticShot.setOnClickListener(null);
    viewGameFranticShot = null;
    viewGameSpeedFight.setOnClickListener(null);
    viewGameSpeedFight = null;
    viewGameChuiNiu.setOnClickListener(null);
    viewGameChuiNiu = null;
    viewGameHuangjinKuanggong.setOnClickListener(null);
    viewGameHuangjinKuanggong = null;

    this.target = null;
  }
}
