#!/usr/bin/env bash
# Moves first-commit files from src/pending/java back to src/main/java (same package path), with mv (git add finds the rename).
# Usage: scripts/unpend.sh path/relative/to/src/pending/java ...   (or absolute pending paths)
set -euo pipefail
cd "$(dirname "$0")/.."
for f in "$@"; do
  rel=${f#*src/pending/java/}
  mkdir -p "src/main/java/$(dirname "$rel")"
  mv "src/pending/java/$rel" "src/main/java/$rel"
done
