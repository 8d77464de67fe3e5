package com.dorraro.changing.life.bangla.social;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider. It only gives it a separate class name.
 */
public class GenericFileProvider extends FileProvider {
}
