package app.recorder

import android.content.Context
import filebrowser.Direction

/**
 * The nullable getters may return null. getDetail and getText always return a string.
 */
public interface LabelProvider {
	public abstract fun formatLabel(parent: Context): String
	
	public abstract fun formatName(paramName: String): String
	
	public abstract fun wrapText(value: String): String
	
	public abstract fun getTitle(): String?
	
	public abstract fun getSubtitle(enabled: Boolean): String?
	
	public abstract fun getFooter(): String?
	
	public abstract fun getSubLabel(): String?
	
	public abstract fun getDetail(enabled: Boolean): String
	
	public abstract fun getHint(): String?
	
	public abstract fun getIconName(): String?
	
	public abstract fun getStatus(): String?
	
	public abstract fun formatValue(text: String): String?
	
	public abstract fun setListener(listener: Direction)
	
	/**
	 * Overrides cannot redeclare this default, so callers always get true when they omit it.
	 */
	public abstract fun getText(enabled: Boolean = true): String
}
