package app.files

import android.content.ContentResolver
import android.net.Uri
import app.mapping.ModelMapper

/** The extension of the file name the resolver gives for this Uri; "" when there is none. */
fun Uri.getExtension(resolver: ContentResolver): String = ModelMapper.getFileExtension(this, resolver)
