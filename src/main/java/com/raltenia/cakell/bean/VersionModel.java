package com.raltenia.cakell.bean;

/**
 * Reply of ApiService.checkVersion, which nothing calls (the app checks its version through
 * getVersion / VersionBean). No field of it is read.
 */
public class VersionModel {
}
