/*
 * Five shared ContentStyle constants used in chat screen state; each passes the same id 15 to
 * StyleBase, and each is a separate instance.
 */
package app.chat;

import app.style.StyleBase;

public final class ContentStyle extends StyleBase {
    public ContentStyle(int id) {
        super(id);
    }

    public static final ContentStyle STYLE_PRIMARY = new ContentStyle(15);

    public static final ContentStyle STYLE_SECONDARY = new ContentStyle(15);

    public static final ContentStyle STYLE_TERTIARY = new ContentStyle(15);

    public static final ContentStyle STYLE_ACCENT = new ContentStyle(15);

    public static final ContentStyle STYLE_MUTED = new ContentStyle(15);
}
