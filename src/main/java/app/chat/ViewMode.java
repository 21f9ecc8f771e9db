/*
 * Five shared ViewMode instances, each built with no arguments; ChatLocationChecker passes
 * MODE_LOADING or MODE_NORMAL into chat screen state.
 */
package app.chat;

import app.view.ModeBase;

public final class ViewMode extends ModeBase {
    public static final ViewMode MODE_NORMAL = new ViewMode();
    public static final ViewMode MODE_ACTIVE = new ViewMode();
    public static final ViewMode MODE_DISABLED = new ViewMode();
    public static final ViewMode MODE_LOADING = new ViewMode();
    public static final ViewMode MODE_EMPTY = new ViewMode();
}
