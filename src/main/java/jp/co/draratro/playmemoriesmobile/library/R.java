package jp.co.draratro.playmemoriesmobile.library;

public final class R {
    private R(){
    }
}
