package core

import com.garrilix.tool2.base.module.camera.fragment.ToolCameraFragment

/** The camera page binding's variable: the fragment its buttons act on. */
class CameraProxy(val fragment: ToolCameraFragment)
