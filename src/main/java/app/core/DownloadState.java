package app.core;

/** State of a model download shown by the download dialog; each state is its own class (Downloading, ...). */
public interface DownloadState extends InitialModelState {
}
