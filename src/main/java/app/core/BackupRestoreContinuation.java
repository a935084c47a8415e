/*
 * Saved state for a suspended call of ArtifactRestorer.restoreArtifact. Its fields hold the locals
 * and the resume point between suspensions, and invokeSuspend sends control back into that method
 * with this object so the method can pick up where it stopped.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.util.Iterator;

public final class BackupRestoreContinuation extends ContinuationImpl {
	public int label;
	public ArtifactRestorer owner;
	public String currentPath;
	public String rootPath;
	public Object L$0;
	public Object L$1;
	public Object L$2;
	public Object L$3;
	public Object L$4;
	public Object L$5;
	public Object L$6;
	public Object L$7;
	public String currentName;
	public MutableInt reader;
	public ArtifactRestorer parentNode;
	public Iterator iterator;
	public FileChange entryCursor;
	public File currentFile;
	public boolean isDirectory;
	public Object result;
	public final ArtifactRestorer scanner;

	public BackupRestoreContinuation(ArtifactRestorer restorer, Continuation completion) {
		super(completion);
		this.scanner = restorer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks this call as a resumption, so restoreArtifact reads its real
		// state from this object rather than starting fresh.
		this.label |= Integer.MIN_VALUE;
		// The null and false arguments are placeholders; on resumption the method takes its values
		// from this object's fields.
		return this.scanner.restoreArtifact(null, null, null, false, this);
	}
}
