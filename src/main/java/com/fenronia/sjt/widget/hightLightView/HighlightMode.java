package com.fenronia.sjt.widget.hightLightView;

/**
 * Defines the modes for highlighting a particular word or
 * character in text.
 * 
 * <ul>
 * <li>BACKGROUND - For {@link HighlightMode#BACKGROUND} the highlight corresponding
 * to a particular word/character appears in background
 * <li>TEXT - For {@link HighlightMode#TEXT} the highlight corresponding
 * to a particular word/character appears in text color
 * </ul>
 */
public enum HighlightMode {
	/**
	 * Chooses whether the highlight colour is applied to the glyphs or behind them.
	 */
	BACKGROUND, TEXT
}
