/*
 * Immutable record of one selectable language; flag is a drawable resource id, and code is the
 * value saved under "language" when the language is chosen.
 */
package models;

/** A language the app can be shown in: its flag drawable, its name and its locale code. */
public final class Language {
    public final int flag;
    public final String name;
    public final String code;

    public Language(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
