package com.fenronia.sjt.widget.hightLightView;

/**
 * Defines the operation required to highlight a word or
 * a character in text.
 */
public interface Emphasis {

	/** Starts highlighting the text */
    public void highlight();

    /** Defines the next text to highlight */
    public void setTextToHighlight(String text);

    /** Defines the color of the next text to highlight. */
    public void setTextHighlightColor(String textHighlightColor);

    /** Defines the color to highlight with, in int. */
    public void setTextHighlightColor(int textHighlightColor);

    /** Should the highlighting be done in case sensitive or insensitive */
    public void setCaseInsensitive(boolean caseInsensitive);

    /** 
     * Highlight mode, 
     * @see {@link HighlightMode#TEXT} for text colored highlighting 
     * @see {@link HighlightMode#BACKGROUND} for background colored highlighting.
     */
    public void setHighlightMode(HighlightMode mode);
}
