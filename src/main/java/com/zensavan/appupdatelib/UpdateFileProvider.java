/*
 * Adds nothing to FileProvider; it only gives the library a provider class of its own.
 */
package com.zensavan.appupdatelib;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
