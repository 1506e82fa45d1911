package com.ralvivex.ads;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileStore {

  public boolean save(String key, InputStream input, StreamCopier.CancelCheck cancellationTarget) throws IOException;

  public File get(String key);

}
