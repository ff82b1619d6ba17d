package com.raltenia.cakell.interfaces;

/**
 * Photo source chosen in SelectPhotoTypeDialog: "camera" or "album".
 */
public interface PhotoOnListener {
    void OnPhotoListener(String type);
}
