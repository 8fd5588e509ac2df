package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 30
 */
class TimecodeMode30 : TimecodeMode(30)
