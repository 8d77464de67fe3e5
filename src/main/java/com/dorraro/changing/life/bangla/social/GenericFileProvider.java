package com.dorraro.changing.life.bangla.social;

import h0.b;

/**
 * Adds nothing to b. It only gives it a separate class name.
 */
public class GenericFileProvider extends b {
}
