package app.recorder

import android.content.Context
import filebrowser.Direction

/**
 * The nullable getters may return null. getDetail and getText always return a string.
 */
public interface LabelProvider {
	public abstract fun formatLabel(parent: Context): String
	
	public abstract fun formatName(paramName: String?): String
	
	public abstract fun wrapText(value: String?): String
	
	public abstract fun getTitle(): String?
	
	public abstract fun getSubtitle(enabled: Boolean): String?
	
	public abstract fun getScript(): String?
	
	public abstract fun getSubLabel(): String?
	
	public abstract fun getDetail(enabled: Boolean = true): String
	
	public abstract fun getGapStyles(): String?
	
	public fun getIconName(): String? = getCustomDomainHint()
	
	public fun getStatus(): String? = getDomainHint()

	/** A custom domain, as HTML markup. */
	public abstract fun getCustomDomainHint(): String

	/** The domain address pattern, as HTML markup. */
	public abstract fun getDomainHint(): String
	
	public abstract fun formatValue(text: String): String?
	
	public abstract fun setListener(listener: Direction)
	
	/**
	 * The same text as getDetail; callers always get true when they omit the flag.
	 */
	public fun getText(enabled: Boolean = true): String = getDetail(enabled)
}
