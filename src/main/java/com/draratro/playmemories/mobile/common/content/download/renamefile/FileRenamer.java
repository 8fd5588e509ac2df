/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.draratro.playmemories.mobile.common.content.download.renamefile;

public final class FileRenamer {
}
