/*
 * Lazily walks a file tree from one start file, yielding each directory before its contents
 * (TOP_DOWN) or after them (BOTTOM_UP). Each call to iterator starts a fresh walk with its own
 * stack of per-directory states. The top state hands out its next file, a subdirectory gets a new
 * state pushed, and a state that runs out is popped. A start that is neither file nor directory
 * gives an empty sequence; a plain file gives just itself.
 */
package app.files2

import java.util.ArrayDeque

class FileTreeWalk internal constructor(private val start: java.io.File, private val direction: FileWalkDirection) : Sequence<java.io.File> {

    override fun iterator(): Iterator<java.io.File> {
        return FileWalkIterator()
    }

    /**
     * Fixed at Int.MAX_VALUE, so in practice the depth check never stops a descent.
     */
    private val maxDepth: Int = Int.MAX_VALUE

    private abstract class FileWalkState internal constructor(val root: java.io.File) {
        abstract fun nextFile(): java.io.File?
    }

    private abstract class DirectoryWalkState internal constructor(rootDir: java.io.File) : FileWalkState(rootDir)

    private inner class FileWalkIterator : kotlin.collections.AbstractIterator<java.io.File>() {
        private val stack = ArrayDeque<FileWalkState>()

        init {
            if (start.isDirectory) {
                stack.push(createState(start))
            }
            else if (start.isFile) {
                stack.push(SingleFileState(start))
            }
            else {
                done() // Neither file and nor directory exist
            }
        }

        // Walks the state stack until a file to yield is found; directories other than the current root are entered.
        override fun computeNext() {
            while (true) {
                val topState = stack.peek()
                if (topState == null) {
                    done()
                    return
                }
                val file = topState.nextFile()
                if (file == null) {
                    stack.pop()
                }
                else if (file == topState.root || !file.isDirectory || stack.size >= maxDepth) {
                    setNext(file)
                    return
                }
                else {
                    stack.push(createState(file))
                }
            }
        }

        private fun createState(file: java.io.File): DirectoryWalkState =
                when (direction) {
                    FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(file)
                    FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(file)
                }

        private inner class BottomUpDirectoryState(rootDir: java.io.File) : DirectoryWalkState(rootDir) {
            private var rootVisited = false
            private var files: Array<java.io.File>? = null
            private var index = 0
            private var listFailed = false

            /**
             * Lists once, then returns the children in listing order, then the root, then null. A
             * failed listing sets listFailed, so it is not retried and only the root comes out.
             * Example: d holding a and b gives a, b, d.
             */
            override fun nextFile(): java.io.File? {
                if (!listFailed && files == null) {
                    val rootFiles = root.listFiles()
                    files = rootFiles
                    if (rootFiles == null) {
                        listFailed = true
                    }
                }
                if (files?.let { index < it.size } == true) {
                    return files!![index++]
                }
                else if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                else {
                    return null
                }
            }
        }

        private inner class TopDownDirectoryState(rootDir: java.io.File) : app.files2.FileTreeWalk.DirectoryWalkState(rootDir) {
            private var rootVisited = false
            private var files: Array<java.io.File>? = null
            private var index = 0

            /**
             * Returns the root first, lists on the second call, then returns the children and
             * gives null after the last one. An empty or unreadable directory ends right after its
             * root. Example: d holding a and b gives d, a, b.
             */
            override fun nextFile(): java.io.File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                else if (files?.let { index >= it.size } == true) {
                    return null
                }
                else if (files == null) {
                    files = root.listFiles()
                    val fs = files
                    if (fs === null || fs.size === 0) {
                        return null
                    }
                }
                return files!![index++]
            }
        }

        private inner class SingleFileState(rootFile: java.io.File) : app.files2.FileTreeWalk.FileWalkState(rootFile) {
            private var visited: Boolean = false

            /**
             * Yields the file once, then null, so the stack empties.
             */
            override fun nextFile(): java.io.File? {
                if (visited) return null
                else {
                    visited = true
                    return root
                }
            }
        }
    }
}
