package org.colos.ejs.library.utils;

/**
 * Plain stand-in for the runtime library's translation tool: no translation is offered here.
 */
public class TranslatorUtil {
}
