package app.core

/**
 * The proot kernel's launch side (PRootKernel): whether the kernel is booted, and the proot command
 * line a terminal's shell starts behind. The rootfs and the proot binary come from RootfsManager, the
 * bind table from FileLocator (which boots the kernel).
 */
object ProotEnvironment {
    /** What a launch asks of proot: the guest working folder and the host folders bound as they are. */
    class LaunchOptions(val workDir: String, val systemBinds: List<String>)

    /** A terminal starts in /root with /dev, /proc and /sys bound, as the sandbox shells do. */
    @JvmField
    val defaultOptions = LaunchOptions("/root", listOf("/dev", "/proc", "/sys"))

    /** True once FileLocator.boot has run. */
    val isBooted: Boolean get() = FileLocator.isBooted

    /** proot's path and its options up to the guest command: rootfs, binds, working folder. */
    fun buildLaunchArgs(options: LaunchOptions): ArrayList<String> {
        val context = AppState.appContext ?: throw IllegalStateException("PRootKernel has no app context")
        val rootfs = RootfsManager.getInstance(context)
        val command = arrayListOf(
            rootfs.prootBinary.absolutePath, "--kill-on-exit", "--link2symlink", "-0",
            "-r", rootfs.rootfsDir.absolutePath,
        )
        for (dir in options.systemBinds) {
            command.add("-b")
            command.add(dir)
        }
        // The bind arguments of the kernel's table are built once and kept until the table changes.
        val binds = FileLocator.cachedMountArgs
            ?: FileLocator.bindMounts.flatMap { (guest, host) -> listOf("-b", "$host:$guest") }.also { FileLocator.cachedMountArgs = it }
        command.addAll(binds)
        command.add("-w")
        command.add(options.workDir)
        return command
    }
}
